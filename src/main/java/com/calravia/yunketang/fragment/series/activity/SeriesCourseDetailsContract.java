/*
 * Pairs the series course details screen with its presenter. Presenter methods start requests and
 * may fill the banner and adapter objects passed in. View methods receive the parsed results, or
 * an error message or null when a request fails.
 */
package com.calravia.yunketang.fragment.series.activity;

import android.app.Activity;

import com.calravia.yunketang.activity.Llive.xuanting.been.LiveBeen;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberBeen;
import com.calravia.yunketang.fragment.series.been.SeriesCourseDetailsBeen;
import com.youth.banner.Banner;

import java.util.ArrayList;

public interface SeriesCourseDetailsContract {

    interface SeriesCourseDetailsView extends IBaseView {

        void getListDataResult(LiveInfo bean);

        void getListDataError(String err);

        /**
         * Position and From are the values the caller passed to isCheckis, handed back unchanged.
         */
        void setVid(LiveBeen bean,int postion, int From);

        void setmembercheck(MyMemberBeen bean);

        /**
         * Called with null when the detail request fails or returns a non-200 code.
         */
        void setDetailshttp(SeriesCourseDetailsBeen bean);

        void getRecordPlayResult(RecordInfo bean);

    }

    interface SeriesCourseDetailsPresenter extends IBasePresenter {

        void getListDataHttp(int pageIndex);

        /**
         * The activity is used to anchor the membership dialog that appears on a 10001 response.
         */
        void isCheckis(String vid, int From, Activity m, int postion);

        void getmembercheck(int From);

        void getCourseListhttp(CourseListAdapter adapter);

        void getDetailshttp(String id, BannerImageAdapter bannerImageAdapter, ArrayList<DataBean> imageArray, Banner banner);

        void getRecordPlayhttp(int PageIndex);
    }
}
