/*
 * Declares the presenter and view contract for the series course screen. In getSeriesList the
 * presenter fills a banner adapter, a banner list, a Banner and an Article2SeriesAdapter that it
 * is handed directly. getHealthy receives two views, and isCheckis takes a live id, a From value
 * and an activity. The view in turn receives table entries, the health-check reply (or a
 * no-network text), a live check result with the From value and a series live item.
 */
package com.calravia.yunketang.fragment.new2series;

import android.app.Activity;
import android.view.View;

import com.calravia.yunketang.activity.Llive.xuanting.been.LiveBeen;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.new2series.activity.been.TableNewBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesLiveBeen;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public interface New2SeriesCourseContract {
    interface NewSeriesCoursePresenter extends IBasePresenter {
        void getSeriesList(BannerImageAdapter bannerImageAdapter, ArrayList<DataBean> imageArray, Banner banner, Article2SeriesAdapter adapter);

        void getHealthy(View nonetwprk, View messageshow);

        void isCheckis(String vid, int From, Activity activity);
    }

    interface NewSeriesCourseView extends IBaseView {
        void seTable(List<TableNewBeen> body);

        void setHealthy(String type);

        void setVid(LiveBeen body, int onRecyclerItemClick);
        void setLive(SeriesLiveBeen body);
    }
}
