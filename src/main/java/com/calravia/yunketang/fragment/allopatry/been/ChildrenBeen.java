package com.calravia.yunketang.fragment.allopatry.been;

import com.calravia.yunketang.activity.course.ConditionsBeen;

/**
 * 领域的子项：名称、取值和是否选中；由内置标签生成时读写该标签
 */
public class ChildrenBeen {
    private String Label;
    private String Value;
    private boolean choose;
    private transient ConditionsBeen tag;

    public ChildrenBeen() {
    }

    ChildrenBeen(ConditionsBeen tag) {
        this.tag = tag;
    }

    public String getLabel() {
        return tag != null ? tag.getLabel() : Label;
    }

    public String getValue() {
        return tag != null ? tag.getValue() : Value;
    }

    public boolean getChoose() {
        return tag != null ? Boolean.TRUE.equals(tag.getChoose()) : choose;
    }

    public void setChoose(boolean choose) {
        if (tag != null) {
            tag.setChoose(choose);
        }
        this.choose = choose;
    }
}
