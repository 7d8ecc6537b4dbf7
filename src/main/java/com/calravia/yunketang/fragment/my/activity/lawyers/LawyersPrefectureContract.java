/*
 * Declares the two roles of the lawyer-area screen. The view side only exposes setNotice, which
 * reloads the home page. The presenter side takes the adapters, refresh layout and toggle views
 * directly and fills them from network results. The activity calls these methods with paging and
 * size values.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.home.adapter.DirentAdapter;
import com.calravia.yunketang.fragment.home.adapter.LuBoTableAdapter;
import com.calravia.yunketang.fragment.home.adapter.RecommentMoreAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;

public interface LawyersPrefectureContract {
    interface LawyersPrefectureView extends IBaseView {
        /**
         * Asks the view to repeat its home-page request.
         */
        void setNotice();
    }

    interface LawyersPrefecturePresenter extends IBasePresenter {
        //获取首页的信息
        void getMainHomePageHttp(RefreshLayout refreshLayout,
                                 View line_monthshow,
                                 View rela_more,
                                 View rela_up,
                                 DirentAdapter direntadapter,
                                 LuBoTableAdapter tableadapter,
                                 RecommentMoreAdapter adapter,
                                 int pageindex,
                                 int pageSize,
                                 View rela_nohot_message
        );

        //获取课程回顾
        void getRecommentHttp(RefreshLayout refreshLayout,
                              RecommentMoreAdapter adapter,
                              int pageindex,
                              int pageSize,
                              View rela_no_message,
                              boolean isLoading,
                              View spin_kit);

        /**
         * Requests banner data and calls setNotice on the view either way; bannerImageAdapter,
         * bannerlist and banner are not touched.
         */
        void getBannerImage(BannerImageAdapter bannerImageAdapter, ArrayList<DataBean> bannerlist, Banner banner);


    }
}
