/*
 * Declares the view and presenter pair for the on-demand series course screen: the presenter loads
 * series details, comments, likes, video auth, email and watch time, and hands results back
 * through the view's setters.
 */
package com.calravia.yunketang.fragment.newseries.activity.dianbo;

import android.app.Activity;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.answer.been.AnswerEditorBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesAuth;
import com.calravia.yunketang.fragment.newseries.been.SeriesDetailsBeen;
import com.zhy.autolayout.AutoRelativeLayout;

public interface SeriesCourseDianBoContract {
    interface SeriesCourseDianBoView extends IBaseView{
        /**
         * setVid receives the position that was passed to getVid, so the view can match the auth
         * result to the chapter that asked for it.
         */
        void setRecomentDetails(SeriesDetailsBeen data);
        void setVid(SeriesAuth vid, int position);
        void setVideoTime(AnswerEditorBeen speedbeens);
        void setSeriesBuy(int position, String activityId);
    }
    interface SeriesCourseDianBoPresenter extends IBasePresenter {
        /**
         * The adapters are passed in so the presenter fills them directly instead of returning
         * data to the view.
         */
        void getRecommentDetails(AutoRelativeLayout no_message,UpdateMeansAdapter updateAdapter, DianBoContentsAdapter adapter, int seriesId);
        void getRaiseList(RefreshLayout refreshLayout, View order_default_layout,CommnetListAdapter commentadapter, int seriesId, int pageIndex, int pageSize);
        void addAgree(int agreeId);
        void getVid(int seriesId, Activity activity, int position, int courseId, String vid);
        void updateEmail(String email, int seriesId, int type);
        void videoTime(int seriesId, int courseId, String vid, int viewTime, boolean isGuid);
    }
}
