/*
 * Wraps one CourseListBeen together with an int type; the constructor stores the type in the
 * inherited type field unchanged.
 */
package com.calravia.yunketang.fragment.home.been;

public class OneModel extends BaseMulDataModel {
    private CourseListBeen been;

    public OneModel(CourseListBeen been, int type) {
        this.been = been;
        this.type = type;
    }

    public com.calravia.yunketang.fragment.home.been.CourseListBeen getBeen() {
        return been;
    }

    public void setBeen(com.calravia.yunketang.fragment.home.been.CourseListBeen been) {
        this.been = been;
    }
}
