/*
 * Pairs one DataBean with a type value stored in the type field inherited from BaseMulDataModel;
 * the constructor sets both at once.
 */
package com.calravia.yunketang.fragment.home.been;

import com.calravia.yunketang.fragment.home.DataBean;

public class TwoModel extends BaseMulDataModel {
    private DataBean been;

    public TwoModel(DataBean been, int type) {
        this.been = been;
        this.type = type;
    }

    public DataBean getBeen() {
        return been;
    }

    public void setBeen(DataBean been) {
        this.been = been;
    }
}
