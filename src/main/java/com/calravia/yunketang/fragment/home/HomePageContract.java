/*
 * Pairs the home screen's view and presenter interfaces. The presenter methods take the adapters,
 * banner, marquee, refresh layout and state views as arguments, so results can be written straight
 * into those objects. The view side receives callbacks, some with data such as a HomeBeen for
 * setMainSigin or a LiveBeen with two ints for setVid.
 */
package com.calravia.yunketang.fragment.home;

import android.app.Activity;
import android.content.ClipboardManager;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.calravia.yunketang.activity.Llive.xuanting.been.LiveBeen;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.home.adapter.DirentAdapter;
import com.calravia.yunketang.fragment.home.adapter.LuBoTableAdapter;
import com.calravia.yunketang.fragment.home.adapter.RecommentMoreAdapter;
import com.calravia.yunketang.fragment.home.adapter.ZhiBoAdapter;
import com.calravia.yunketang.fragment.home.been.HomeBeen;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public interface HomePageContract {


    /**
     * Only setHealthy, IsUpList, setMainSigin and setVid carry a value; the other callbacks take
     * no arguments.
     */
    interface HomePageView extends IBaseView {

        //设置健康接口状态
        void setHealthy(String text);
        //设置轮播点击后的状态事件
        void IsUpList(int isUpNewLiveList);
        ///设置首页数据
        void setMainSigin(HomeBeen homeInfo);

        //设置滚动消息
        void setNotice();
        //设置是否可以升级
        void setIsCheckUpdate();
        //热门试听
        void setLearnVideoHttp();

        //预告微型课
        void setHotVideoHttp();
        //设置播放直播
        void setVid(LiveBeen liveBeen,int type,int position);
    }

    /**
     * No UI objects are held by the interface itself, so each call works on exactly the views and
     * adapters passed to it.
     */
    interface HomePagePresenter extends IBasePresenter {
        //获取健康接口
        void  getHealthy(View viewFront,View viewBack);

        //获取轮播图信息
        void  getBannerImage(final BannerImageAdapter bannerImageAdapter,final ArrayList<DataBean> mBanners, final Banner mBanner,MarqueeView marqueeView,List<String> messages_jpush);
        //获取公告信息

         public void getNotice(MarqueeView marqueeView,final List<String>messages_jpush);

         //获取首页数据
        public void  getMainHomePageHttp(RefreshLayout refreshLayout,LuBoTableAdapter adapter, BannerImageAdapter bannerImageAdapter, final ArrayList<DataBean> mBanners, final Banner mBanner, MarqueeView marqueeView,List<String> messages_jpush, RecommentMoreAdapter adapter1, DirentAdapter adapter2,ZhiBoAdapter adapter3,
                                         int id1,int id2,View viewFront, View viewBack, View emptyFront, View loadView_group, View noDateView);
        /**
         * isRefresh separates a reload from a further page; the same flag appears on
         * getLearnVideoHttp and getDirenttHttp.
         */
        public void  getRecommentHttp(RefreshLayout refreshLayout, RecommentMoreAdapter mAdapter, int id, int type, View view, boolean isRefresh, View emptyView);
        /**
         * Unlike getDirenttHttp, this one also receives a loading view alongside the empty view.
         */
        public void  getLearnVideoHttp(DirentAdapter mAdapter, int catalog, int id, View loadView_group, boolean isRefresh, View emptyView);
        public void  getDirenttHttp(DirentAdapter mAdapter, int catalog, int id, boolean isRefresh, View emptyView);
        /**
         * Takes the clipboard and preference store as arguments, so the caller supplies both.
         */
        public void getCheckSK(SharedPreferencesUtils sharedPreferences, ClipboardManager clipboard);

        void getIsCheckUpdate(Activity activity);

        /**
         * The id arrives as a String here; type and a come back unchanged as the type and
         * position of HomePageView.setVid.
         */
        public void getVid(String id, int type, int a);

    }

}
