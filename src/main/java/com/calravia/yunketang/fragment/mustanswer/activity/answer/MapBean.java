/*
 * Holds one node of a two-level tree: a caption, a view type marking it as a parent or child row,
 * an optional list of child nodes, and a flag recording whether the node is shown expanded.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.answer;

import java.io.Serializable;
import java.util.List;

public class MapBean implements Serializable {
    public final static int TYPE_PARENT = 0;
    public final static int TYPE_CHILD = 1;

    private String caption;
    /**
     * The only constructor overwrites this, so the value always comes from the caller, normally
     * TYPE_PARENT or TYPE_CHILD.
     */
    private int viewType = -1;
    private List<MapBean> childList;

    private boolean expand = false;

    public MapBean(String caption, int viewType) {
        this.caption = caption;
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public String getCaption() {
        return caption;
    }





    //设置孩子。
    public void setChildList(List<MapBean> childList) {
        // Stores the caller's list as given; it stays null until set.
        this.childList = childList;
    }

    //获得孩子。
    public List<MapBean> getChildList() {
        return childList;
    }

    //是否展开。
    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
