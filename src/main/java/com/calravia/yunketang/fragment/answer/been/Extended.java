/*
 * A pair of strings, Label and Value, with getters and setters and no other logic.
 */
package com.calravia.yunketang.fragment.answer.been;

public class Extended {

    private String Label;
    private String Value;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String Label) {
        this.Label = Label;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
}
