package com.calravia.yunketang.fragment.allopatry.been;

/**
 * 领域的子项：名称、取值和是否选中
 */
public class ChildrenBeen {
    private String Label;
    private String Value;
    private boolean choose;

    public String getLabel() {
        return Label;
    }

    public String getValue() {
        return Value;
    }

    public boolean getChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
