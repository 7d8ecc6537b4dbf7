package com.calravia.yunketang.fragment.allopatry.been;

/**
 * 撤单原因：名称和是否选中
 */
public class killBeen {
    private String name;
    private boolean isTrue;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getTrue() {
        return isTrue;
    }

    public void setTrue(boolean isTrue) {
        this.isTrue = isTrue;
    }
}
