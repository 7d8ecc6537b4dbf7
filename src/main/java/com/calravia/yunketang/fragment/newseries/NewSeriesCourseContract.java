/*
 * Presenter/view contract of the old series tab (NewSeriesCourseFragment); as
 * New2SeriesCourseContract without the category table.
 */
package com.calravia.yunketang.fragment.newseries;

import android.app.Activity;
import android.view.View;

import com.calravia.yunketang.activity.Llive.xuanting.been.LiveBeen;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.new2series.Article2SeriesAdapter;
import com.calravia.yunketang.fragment.newseries.been.SeriesLiveBeen;
import com.youth.banner.Banner;

import java.util.ArrayList;

public interface NewSeriesCourseContract {
    interface NewSeriesCoursePresenter extends IBasePresenter {
        void getSeriesList(BannerImageAdapter bannerImageAdapter, ArrayList<DataBean> imageArray, Banner banner, Article2SeriesAdapter adapter);

        void getHealthy(View nonetwprk, View messageshow);

        void isCheckis(String id, int From, Activity activity);
    }

    interface NewSeriesCourseView extends IBaseView {
        void setHealthy(String nonetWork);

        void setVid(LiveBeen liveBeen, int enterid);

        void setLive(SeriesLiveBeen seriesLiveBeen);
    }
}
