/*
 * Declares the search screen's MVP contract: the view adds nothing to IBaseView, while the
 * presenter fills a HotSearchAdapter with hot-search terms and pages results into a
 * RecommentAdapter, with from choosing the result source.
 */
package com.calravia.yunketang.activity.search;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.activity.more.RecommentAdapter;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

public interface SearchContract {

    interface SearchView extends IBaseView {


    }

    interface SearchPresenter extends IBasePresenter{

        void getRecommentHttp(HotSearchAdapter adapter,int from);
        void getResultList(RefreshLayout refreshLayout, RecommentAdapter adapter, int pageindex, int pagesize,
                           String keyword, String fileid, boolean useView, View v, View order_default_layout, int from);

    }

}
