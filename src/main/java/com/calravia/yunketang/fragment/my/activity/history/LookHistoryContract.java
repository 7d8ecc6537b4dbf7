/*
 * Pairs the history screen's view and presenter interfaces. The view adds nothing to IBaseView,
 * and the presenter declares the single paged fetch that receives every widget it updates from the
 * response.
 */
package com.calravia.yunketang.fragment.my.activity.history;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

public interface LookHistoryContract {
    interface LookHistoryView extends IBaseView{}

    interface LookHistoryPresenter extends IBasePresenter{
        void getLookHistoryHttp(RefreshLayout refreshLayout, LookHistoreAdapter lookhistoreadapter, int Pageindex, int PageSize, boolean isshow, View spinKit, View order_default_layout);
    }
}
