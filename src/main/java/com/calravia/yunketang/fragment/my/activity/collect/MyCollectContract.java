/*
 * Declares the view and presenter roles for the collect screen. The presenter's single method
 * fetches one page given the refresh layout, adapter, page values, first-load flag, loading view
 * and empty-state view.
 */
package com.calravia.yunketang.fragment.my.activity.collect;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

public interface MyCollectContract {
    interface MyCollectView extends IBaseView{ }
    interface MyCollectPresenter extends IBasePresenter{
        public void getCollectListHttp(RefreshLayout refreshLayout, MyCollectAdapter mycollectadapter,
                                       int PageIndex, int PageSize, boolean isfirst, View spinKit, View order_default_layout) ;
    }
}
