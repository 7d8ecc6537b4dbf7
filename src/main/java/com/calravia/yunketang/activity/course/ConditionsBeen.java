/*
 * Serializable filter option holding a display label, the value returned as the selection, and a
 * choose flag. Lists of it are passed between screens as Intent extras.
 */
package com.calravia.yunketang.activity.course;

import java.io.Serializable;

public class ConditionsBeen implements Serializable{

    private String Label;
    private String Value;
    private Boolean isChoose;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public Boolean getChoose() {
        return isChoose;
    }

    public void setChoose(Boolean choose) {
        isChoose = choose;
    }
}
