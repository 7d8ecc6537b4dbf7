/*
 * Declares an MVP contract for the person attestation screen: a view interface with one callback
 * that takes the health-check result, and a presenter interface whose methods receive the
 * widgets and adapter they work on directly. Its parameter lists include paging values, a refresh
 * layout and empty or loading views.
 */
package com.calravia.yunketang.fragment.person;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public interface PersonAttestationContract {

    interface PersonAttestationView extends IBaseView {
        /**
         * msg is the health-check reply, or "没有网络" when the request fails; the view only
         * checks for that text.
         */
        void setHealthy(String msg);
    }

    interface PersonAttestationPresenter extends IBasePresenter {
        void getBanner(BannerImageAdapter bannerImageAdapter, ArrayList<DataBean> imageArray, Banner banner);
        /**
         * Takes every widget on the main page in one call, including two tab layouts and the
         * shared PersonAttestationAdapter.
         */
        void getMainPerson(RefreshLayout refreshLayout, View view, BannerImageAdapter bannerImageAdapter,
                           ArrayList<DataBean> imageArray, Banner banner,
                           MarqueeView mine_message_txt,
                           List<String> stringList, TabLayout mTabLayout,TabLayout tablayout_two, PersonAttestationAdapter personlistadapter);
        /**
         * certid, the chosen certificate's id, is a String, while pageindex and pageSize are ints;
         * isshow decides whether view is used as the loading view, and order_default_layout is the
         * empty-state view.
         */
        void getPersonList(RefreshLayout refreshLayout,PersonAttestationAdapter personlistadapter,String certid,int pageindex,int pageSize
                ,boolean isshow,View view,View order_default_layout);
        /**
         * Receives only two views: nonetwprk, shown when the health check fails, and messageshow,
         * shown when it succeeds.
         */
        void getHealthy(View nonetwprk,View messageshow);
    }

}
