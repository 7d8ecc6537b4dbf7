/*
 * Declares the view and presenter roles for the screen: the view exposes only setNotice, and the
 * presenter receives adapters and views as parameters and fills them itself instead of returning
 * data.
 */
package com.calravia.yunketang.fragment.my.activity.judje;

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

public interface JudjePrefectureContract {

    interface JudjePrefectureView extends IBaseView {
        void setNotice();
    }

    interface JudjePrefecturePresenter extends IBasePresenter {
        /**
         * The activity passes line_monthshow, rela_more and rela_up as main_page_more_content,
         * btn_show_hide_more and btn_show_hide_more_down, and rela_nohot_message as nohot_message.
         */
        void getMainHomePageHttp(RefreshLayout refreshlayout, View main_page_more_content, View btn_show_hide_more, View btn_show_hide_more_down, DirentAdapter evaluationadapter, LuBoTableAdapter apter, RecommentMoreAdapter adapter, int pageindex, int pageSize, View nohot_message);

        /**
         * pageindex is one-based as kept by the caller, and showDialog travels together with
         * spin_kit, matching the model's postReviewList.
         */
        void getRecommentHttp(RefreshLayout refreshlayout, RecommentMoreAdapter adapter, int pageindex, int pagesize, View nohot_message, boolean showDialog, View spin_kit);

        void getBannerImage(BannerImageAdapter imageAdapter, ArrayList<DataBean> banerlist, Banner banner);
    }
}
