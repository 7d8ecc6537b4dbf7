package com.calravia.yunketang.fragment.allopatry.been;

import com.calravia.yunketang.activity.course.ConditionsBeen;

import java.util.List;

/**
 * 领域分组：分组信息、子领域，以及选中的子领域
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

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public List<ChildrenBeen> getChildren() {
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
