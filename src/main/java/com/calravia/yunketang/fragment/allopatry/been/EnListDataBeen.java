/*
 * Payload of EnlistDetailsBeen: a list of LayersList entries plus an int CancelCount. CancelCount
 * defaults to 0, and the list stays null until set.
 */
package com.calravia.yunketang.fragment.allopatry.been;

import java.util.List;

public class EnListDataBeen {
    private List<LayersList> Layers;
    private int CancelCount;

    public int getCancelCount() {
        return CancelCount;
    }

    public void setCancelCount(int cancelCount) {
        CancelCount = cancelCount;
    }

    public List<LayersList> getLayers() {
        return Layers;
    }

    public void setLayers(List<LayersList> layers) {
        Layers = layers;
    }
}
