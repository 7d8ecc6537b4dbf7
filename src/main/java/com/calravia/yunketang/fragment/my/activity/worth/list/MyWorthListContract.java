/*
 * Contract pairing the worth-list view with a presenter whose getScorerecord loads one page into
 * the adapter, given the spinner and empty-state views.
 */
package com.calravia.yunketang.fragment.my.activity.worth.list;

import android.view.View;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

public interface MyWorthListContract {
    interface MyWorthListPresenter extends IBasePresenter {
        void getScorerecord(MyWorthListAdapter mycreditadapter, int PageIndex, int PageSize,Boolean isFirstLoad, View spin_kit, View order_default_layout);
    }

    interface MyWorthListView extends IBaseView {
    }
}
