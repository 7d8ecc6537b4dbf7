/*
 * Pairs the wallet view, which receives the parsed wallet in setMoney, with the presenter calls it
 * makes: getMoney, and a paged promotion-list request that writes its results straight into the
 * given adapter and views.
 */
package com.calravia.yunketang.fragment.my.activity.money;

import android.view.View;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;

public interface MyMoneyContract {
    interface MyMoneyView extends IBaseView {
        void setMoney(GoodBeen been);
    }

    interface MyMoneyPresenter extends IBasePresenter {
        void getMoney();

        void getPromoList(MyMoneyAdapter adapter, int PageIndex, int PageSize, boolean isTure, View progressbar, View order_default_layout, View line_more);
    }
}
