/*
 * Declares the view and presenter sides of the series course detail screen. The presenter fetches
 * details, video data, comments and rates, sends agree, email and video-time requests, and reports
 * results through the SeriesCourseDianBoView callbacks.
 */
package com.calravia.yunketang.fragment.new2series.activity.seriesdetails;

import android.app.Activity;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.answer.been.AnswerEditorBeen;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw.RateBeen;
import com.calravia.yunketang.fragment.newseries.activity.dianbo.CommnetListAdapter;
import com.calravia.yunketang.fragment.newseries.activity.dianbo.UpdateMeansAdapter;
import com.calravia.yunketang.fragment.newseries.been.SeriesDetailsBeen;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public interface NewSeriesCourseDianBoContract {
    /**
     * Implemented by the screen; the presenter calls these methods to deliver results once its
     * requests finish.
     */
    interface SeriesCourseDianBoView extends IBaseView {
        void setSeriesBuy(int num, String msg);

        void setRecomentDetails(SeriesDetailsBeen seriesDetailsBeen);

        void setVid(int position, int type, int type2);

        void setVideoTime(String video,AnswerEditorBeen editorBeen);

        void setRate(List<RateBeen> rateBeens,String sectionId,int status,int type2,int pageindex,int pageSize);
    }

    /**
     * The requests the screen can start. getRecommentDetails and getRaiseList receive the adapters
     * and views to fill, so their results go straight into them instead of through the view
     * callbacks.
     */
    interface SeriesCourseDianBoPresenter extends IBasePresenter {
        void getRecommentDetails(AutoRelativeLayout view, UpdateMeansAdapter userInfoAdapter, NewSeriesCourseDianBoOneAdapter adapter, int type);
        void getVid(Activity context, String vid, int postion, int pageIndex, int pagesIze);

        void getRaiseList(RefreshLayout view, View hideview, CommnetListAdapter adapter, int type, int pagesIze, int sectionId);

        void addAgree(int id);
        void updateEmail(String email,int sectionid,int type);

        void videoTime(String video,int currentTime);
        void videoFinishTime(String video,int currentTime);

        void getRate(String videoid,String CourseId,int type,int type2,int pageindex,int pageSize);
    }
}
