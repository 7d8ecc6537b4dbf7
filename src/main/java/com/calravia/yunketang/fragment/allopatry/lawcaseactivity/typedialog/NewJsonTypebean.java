package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.typedialog;

import com.calravia.yunketang.fragment.allopatry.been.ChildrenBeen;

import java.util.List;

/**
 * 案件类型的一级选项，Children 为二级选项
 */
public class NewJsonTypebean {
    private String Label;
    private String REGION_NAME;
    private List<ChildrenBeen> Children;

    public String getLabel() {
        return Label;
    }

    public void setREGION_NAME(String REGION_NAME) {
        this.REGION_NAME = REGION_NAME;
    }

    public List<ChildrenBeen> getChildren() {
        return Children;
    }

    public void setChildren(List<ChildrenBeen> children) {
        Children = children;
    }
}
