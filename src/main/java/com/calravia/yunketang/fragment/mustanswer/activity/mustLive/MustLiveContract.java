/*
 * Declares both sides of the recorded-course screen's view and presenter. The presenter methods
 * start requests for course details, same-series courses, purchase status, watch-time reporting,
 * favoriting and playback authorization, and the view methods receive the parsed results. Each
 * request has a matching view callback except addCourseFavorite, which has none, and getVid, which
 * reports through setVid or setFirstVid.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.mustLive;

import android.app.Activity;
import android.view.View;

import com.calravia.yunketang.activity.Llive.CourseAdapter;
import com.calravia.yunketang.activity.Llive.xuanting.been.LiveBeen;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.answer.been.AnswerEditorBeen;
import com.calravia.yunketang.fragment.home.been.HomeZhiBoBeen;
import com.calravia.yunketang.fragment.mustanswer.been.BuyResult;
import com.calravia.yunketang.fragment.mustanswer.been.KnowAuthResult;

public interface MustLiveContract {
    interface MustLiveView extends IBaseView {

        void setRecomentDetails(LiveBeen liveBeen );
        void setSameCourse(HomeZhiBoBeen homeZhiBoBeen );
        void setIsBuy(BuyResult buyResult);
        void setVideoTime(AnswerEditorBeen answerEditorBeen);
        /**
         * Receives the last int passed to the presenter's getVid, alongside the authorization
         * result.
         */
        void  setVid(KnowAuthResult knowAuthResult, int whether);
        void setFirstVid();
    }

    interface MustLivePresenter extends IBasePresenter {
        void getRecommentDetails(View view, Boolean usertelCourse, CourseAdapter courseAdapter, String id, int from, String reffer);
        void getCourse(CourseAdapter courseAdapter, String id, int from, String reffer);
        void  isBuy( String id);
        void videoTime(String courseid, int timeNap);
        void addCourseFavorite(String id, int from);
        //获取视频播放
        void getVid(String id, int from,Activity activity,int openstate);

    }
}
