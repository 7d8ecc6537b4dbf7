package com.calravia.yunketang.fragment.allopatry.been;

/**
 * 选项：显示名称和取值
 */
public class LableBeen {
    private String Lable;
    private String Value;

    public String getLable() {
        return Lable;
    }

    public void setLable(String lable) {
        Lable = lable;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
