/*
 * Declares the two presenter calls the search screen makes: a paged course query that fills a
 * result adapter, and a hot-tag request that fills the tag adapter. The view side adds nothing to
 * IBaseView.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.search;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

public interface MustSearchContract {
    interface MustSearchPresenter extends IBasePresenter {
        void getResultList(RefreshLayout refreshLayout, MustClassSearchAdapter adapter, int pageIndex, int mPageSize, String keyword, String mustid, boolean isDynamic, View spinKit, View order_default_layout, int from);
        void getRecommentHttp(MustHotSearchAdapter hotadapter, int from,String mustid);
    }
    interface MustSearchView extends IBaseView {

    }
}
