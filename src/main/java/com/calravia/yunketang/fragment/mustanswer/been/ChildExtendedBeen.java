/*
 * Holds an id, a name and a new-flag for one child entry; MustExtendedBeen keeps a list of these
 * in its Childs field.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

public class ChildExtendedBeen {

    private String Id;
    private String Name;
    private boolean IsNew;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isNew() {
        return IsNew;
    }

    public void setNew(boolean isNew) {
        IsNew = isNew;
    }
}
