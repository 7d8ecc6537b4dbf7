/*
 * Defines how the course list screen and its presenter talk: the presenter loads one page of
 * courses into the given adapter, and the view receives the first page's response to build its
 * filter options.
 */
package com.calravia.yunketang.activity.more;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.activity.more.classify.MoreClassAdapter;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.home.been.HomeZhiBoBeen;

public interface MoreContract {
    interface MorePresenter extends IBasePresenter {
        void getCourse(RefreshLayout refreshlayout, MoreClassAdapter recommentadapter, int PageIndex, int PageSize, Boolean IsRefresh, View spinKit, String fileId, String professional, String keyWord, int type, int from, View orderDefaultLayout);
    }
    interface MoreView extends IBaseView {
        void getConditions(HomeZhiBoBeen been);
    }
}
