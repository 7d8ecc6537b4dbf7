/*
 * Declares an MVP contract for the person attestation screen: a view interface with one callback
 * that takes a JSON string, and a presenter interface whose methods receive the widgets and
 * adapter they work on directly. Its parameter lists include paging values, a refresh layout and
 * empty or loading views.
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
         * Takes the health data as a raw JSON string, leaving the view to parse it.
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
         * The count is a String, while the page number and page size are ints; isClick is passed
         * along with the empty and loading views.
         */
        void getPersonList(RefreshLayout refreshLayout,PersonAttestationAdapter personlistadapter,String certid,int pageindex,int pageSize
                ,boolean isshow,View view,View order_default_layout);
        /**
         * Receives only two placeholder views, one for a blank report and one for empty health
         * data.
         */
        void getHealthy(View nonetwprk,View messageshow);
    }

}
