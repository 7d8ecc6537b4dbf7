/*
 * Declares the contract between one screen's view and its presenter. The presenter methods receive
 * the caller's refresh layout, adapters, banner and views along with paging values and
 * ids. The view exposes setters through which results come back: navigation items, a healthy
 * URL, live entries, special courses, a video auth result and member info.
 */
package com.calravia.yunketang.fragment.mustanswer;

import android.app.Activity;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.mustanswer.adapter.LookBackAdapter;
import com.calravia.yunketang.fragment.mustanswer.been.KnowAuthResult;
import com.calravia.yunketang.fragment.mustanswer.been.MustLiveBeen;
import com.calravia.yunketang.fragment.mustanswer.been.MustNavBeen;
import com.calravia.yunketang.fragment.mustanswer.been.MustSpecCourseBeen;
import com.calravia.yunketang.fragment.my.been.Info;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public interface MustAnswerContract {
    interface MustAnswerView extends IBaseView {
        void setTable(List<MustNavBeen> been);

        void setHealthy(String url);

        void setLive(List<MustLiveBeen> been);

        void setSpecCourse(List<MustSpecCourseBeen> lists);

        void setVid(KnowAuthResult result, int url, String thumbNail);

        /**
         * Delivers an Info together with the stuNo and courseIds strings, so the view gets
         * identity and course ids alongside the profile.
         */
        void setInfo(Info info, String stuNo, String courseIds);
    }

    interface MustAnswerPresenter extends IBasePresenter {
        /**
         * Takes the banner adapter, its backing list and the Banner view together with the
         * look-back adapter, so one call has every object needed to fill both the banner and the
         * list.
         */
        void MustMain(RefreshLayout refreshLayout, BannerImageAdapter bannerImageAdapter, ArrayList<DataBean> imageArray, Banner mBanner, LookBackAdapter mustadapter, View message);

        void getMemberCenter(String channelId, String SpecId);

        void getHealthy(View nonetwprk, View messageshow);

        /**
         * Paging is driven by currentIndex and pageSize from the caller; isShowLoading together
         * with loadingHint and message lets the caller choose the loading and empty display for
         * each request.
         */
        void PullMustList(RefreshLayout refreshLayout, LookBackAdapter mustadapter, int currentIndex, int pageSize, View message, boolean isShowLoading, View loadingHint);

        void getVid(String courseid, int itemid, int position, Activity mActivity, String SpecId);
    }
}
