package com.calravia.yunketang.fragment.allopatry.been;

/**
 * 子标签是否选中
 */
public class SonIndex {
    private boolean choose;

    public boolean getChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
