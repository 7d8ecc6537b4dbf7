/*
 * Defines the notice-list contract. The view keeps a detail callback. The presenter takes all it
 * needs to load a page, from paging numbers, adapter and refresh layout to spinner and empty-state
 * view, and can also fetch one notice's details.
 */
package com.calravia.yunketang.fragment.person.activity.notify;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.series.been.SeriesDetailsBeen;

public interface PersonAnswerContract {
    interface PersonAnswerView extends IBaseView {
        void setIdDetails(SeriesDetailsBeen data);//课程详情
    }
    interface PersonAnswerPresenter extends IBasePresenter {
        void getNoticeList(RefreshLayout refreshLayouts, final int PageIndex, int PageSize, final NotifyAdapter adapter, final boolean showLoading, View loadingView, View order_default_layout);//获取通知列表
        void getNoticeDetails(String id);//获取通知详情
    }
}
