/*
 * Serializable group of filter options under a display name. The presenter reads the first group's
 * Conditions as specialties and the second group's as teachers.
 */
package com.calravia.yunketang.activity.course;

import java.io.Serializable;
import java.util.List;

public class ExtendedDataBeen implements Serializable{

    private String ShowName;

    public String getShowName() {
        return ShowName;
    }

    public void setShowName(String showName) {
        ShowName = showName;
    }

    public List<ConditionsBeen> getConditions() {
        return Conditions;
    }

    public void setConditions(List<ConditionsBeen> conditions) {
        Conditions = conditions;
    }

    private List<ConditionsBeen> Conditions;
}
