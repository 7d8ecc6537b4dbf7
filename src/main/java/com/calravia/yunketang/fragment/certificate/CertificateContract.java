/*
 * Pairs the certificate screen's view callbacks with its presenter requests. getHealthy,
 * getMainList and isCheck start work whose results come back through setHealthy, setLive and
 * isOpenCheck. The view passes its own widgets, adapters and banner list to the presenter, which
 * fills them directly.
 */
package com.calravia.yunketang.fragment.certificate;

import android.view.View;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.newseries.been.SeriesListData;
import com.youth.banner.Banner;

import java.util.ArrayList;

public interface CertificateContract {
    interface CertificateView extends IBaseView {
        void  setHealthy(String msg);
        void setLive(SeriesListData been);

        void isOpenCheck(boolean isOpenLive);// 开播 的条件

    }
    interface CertificatePresenter extends IBasePresenter {
        void getHealthy(View nonetwprk, View messageshow);
        void getMainList(BannerImageAdapter bannerImageAdapter, ArrayList<DataBean> imageArray, Banner banner, CertificateTwoAdapter adapter);
        /**
         * isselect is sent as the from query value; CertificateFragment passes 2 from its live
         * button.
         */
        void isCheck(String id,int isselect);
    }
}
