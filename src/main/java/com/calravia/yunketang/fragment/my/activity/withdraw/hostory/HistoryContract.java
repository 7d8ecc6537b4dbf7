/*
 * Pairs the withdraw history screen, which needs no callbacks, with a presenter that loads one
 * page of records for a state straight into the given adapter.
 */
package com.calravia.yunketang.fragment.my.activity.withdraw.hostory;

import android.view.View;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

public interface HistoryContract {
    interface HistoryView extends IBaseView {

    }

    interface HistoryPresenter extends IBasePresenter {
        void getHistoryHttp(WithdrawHistoryAdapter adapter, int type, int PageIndex, int PageSize, boolean isSpin, View spinKit, View default_pager);
    }
}
