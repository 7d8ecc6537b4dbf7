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
        void setRecomentDetails(SeriesDetailsBeen series);
        void setVid(SeriesAuth seriesauth, int position);
        void setVideoTime(AnswerEditorBeen answer);
        void setSeriesBuy(int buyState, String errMessage);
    }
    interface SeriesCourseDianBoPresenter extends IBasePresenter {
        /**
         * The adapters are passed in so the presenter fills them directly instead of returning
         * data to the view.
         */
        void getRecommentDetails(AutoRelativeLayout item_editor_stub,UpdateMeansAdapter updateAdapter, DianBoContentsAdapter contentsAdapter, int id);
        void getRaiseList(RefreshLayout item_editor_stub, View click_item_answer_editor,CommnetListAdapter contentsAdapter, int CourseId, int pageIndex, int id);
        void addAgree(int id);
        void getVid(int seriesId, Activity activity, int type, int position, String CourseId);
        void updateEmail(String email, int CourseId, int id);
        void videoTime(int totalTime, int seriesId, String ContainerId, int CourseId, boolean isHeadImage);
    }
}
