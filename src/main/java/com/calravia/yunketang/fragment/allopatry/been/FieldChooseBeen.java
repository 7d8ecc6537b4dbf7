package com.calravia.yunketang.fragment.allopatry.been;

import com.calravia.yunketang.activity.course.ConditionsBeen;

import java.util.ArrayList;
import java.util.List;

/**
 * 领域分组：分组信息、子领域，以及选中的子领域；内置的分组只有标题和标签（Title、listtag），此时由它们充当名称和子领域
 */
public class FieldChooseBeen {
    private String Id;
    private String Label;
    private String Value;
    private String Title;
    private List<ChildrenBeen> Children;
    private List<ConditionsBeen> listtag;
    private ChildrenBeen choosechildren;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getLabel() {
        return Label != null ? Label : Title;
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

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public List<ChildrenBeen> getChildren() {
        if (Children == null && listtag != null) {
            Children = new ArrayList<>();
            for (ConditionsBeen tag : listtag) {
                Children.add(new ChildrenBeen(tag));
            }
        }
        return Children;
    }

    public List<ConditionsBeen> getListtag() {
        return listtag;
    }

    public void setListtag(List<ConditionsBeen> listtag) {
        this.listtag = listtag;
    }

    public ChildrenBeen getChoosechildren() {
        return choosechildren;
    }

    public void setChoosechildren(ChildrenBeen choosechildren) {
        this.choosechildren = choosechildren;
    }
}
