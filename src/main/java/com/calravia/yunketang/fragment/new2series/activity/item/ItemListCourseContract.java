/*
 * Pairs the list screen's view and presenter interfaces. The view receives banner images through
 * setBodyImg, and the presenter's getSeriesList takes the refresh layout, the adapter, the page
 * index and size, the series id, a flag and two views to update.
 */
package com.calravia.yunketang.fragment.new2series.activity.item;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.new2series.activity.been.ExtendedBeen;

public interface ItemListCourseContract {
    interface NewSeriesCourseView extends IBaseView {
         void setBodyImg(ExtendedBeen extendedBeen);
    }

    interface NewSeriesCoursePresenter extends IBasePresenter {
        void getSeriesList(RefreshLayout refreshLayout, ItemListAdapter adapter, int pageindex, int pageSize, int id, boolean isshow, View spinKit, View orderDefaultLayout);
    }
}
