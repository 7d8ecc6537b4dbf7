/*
 * Defines the contract between the credit screen and its presenter: the presenter loads the score
 * summary and a page of history into the adapter, and the view receives the summary to display.
 */
package com.calravia.yunketang.fragment.my.activity.credit;

import android.view.View;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.ShoppingDetailsBeen;

public interface MyCreditContract {
    interface MyCreditView extends IBaseView {
    void setMyLearnHttp(ShoppingDetailsBeen shoppingDetailsBeen);
    }

    interface MyCreditPresenter extends IBasePresenter {
    void MyCreditHttp(MyCreditAdapter adapter, int pageIndex, int pageSize, boolean isshow, View load,View no_more,View look_history);
    void getMyLearnHttp();
    }
}
