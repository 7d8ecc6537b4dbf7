/*
 * Pairs the search screen with its presenter: the view adds nothing to IBaseView, and the
 * presenter must serve paged results.
 */
package com.calravia.yunketang.fragment.new2series.activity.search;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.new2series.activity.item.ItemListAdapter;

public interface SeriesSearchContract {

    interface SearchView extends IBaseView {

    }

    interface SearchPresenter extends IBasePresenter {
        /**
         * keywords and extraKeyWord (sent as FileId) choose the search, and pageindex and pagesize
         * choose the page. boo decides whether view is used for progress.
         */
        void getResultList(RefreshLayout refreshLayout, ItemListAdapter adapter, int pageindex, int pagesize, String keywords, String extraKeyWord, boolean boo, View view, View order_default_layout);
    }

}
