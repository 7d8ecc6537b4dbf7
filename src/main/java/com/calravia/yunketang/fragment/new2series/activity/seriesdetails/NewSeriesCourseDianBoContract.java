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
        void setSeriesBuy(int position, String message);

        void setRecomentDetails(SeriesDetailsBeen livebeens);

        void setVid(int one, int two, int three);

        void setVideoTime(String Name,AnswerEditorBeen speedbeen2);

        void setRate(List<RateBeen> been,String courseId,int oneposition,int oneId,int twoId,int threeId);
    }

    /**
     * The requests the screen can start. getRecommentDetails and getRaiseList receive the adapters
     * and views to fill, so their results go straight into them instead of through the view
     * callbacks.
     */
    interface SeriesCourseDianBoPresenter extends IBasePresenter {
        void getRecommentDetails(AutoRelativeLayout no_message, UpdateMeansAdapter updateadapter, NewSeriesCourseDianBoOneAdapter adapter, int seriesId);
        void getVid(Activity activity, String vid, int postion, int coursePos, int threePos);

        void getRaiseList(RefreshLayout order_refresh, View order_default_layout, CommnetListAdapter commentadapter, int seriesId, int PageIndex, int pageSize);

        void addAgree(int id);
        void updateEmail(String email,int courseId,int type);

        void videoTime(String CourseId,int ViewTime);
        void videoFinishTime(String CourseId,int ViewTime);

        void getRate(String id,String source,int fromccource,int position,int coursePos,int threePos);
    }
}
