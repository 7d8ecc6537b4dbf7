/*
 * Pairs the series screen's view and presenter. The presenter loads the series list into a given
 * adapter and loads the banner, then calls back setBannerImage on success or setNetwork on a
 * failed list request.
 */
package com.calravia.yunketang.fragment.series;

import android.view.View;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.httpinfo.BannerInfo;

public interface SeriesContract {
    interface SeriesView extends IBaseView {
        public void setBannerImage(BannerInfo bannerInfodetails);
        public void setNetwork();
    }
    interface SeriesPresenter extends IBasePresenter {
        void getSeriesHttp(SeriesAdapter seriesadapter, View rela_no_message, View rela_no_network);
        public void getBannerImage();

    }
}
