/*
 * Declares the presenter and view pair for a course detail screen. LiveDestailsPresenter methods
 * start work such as loading details, playback ids, watch-time reports, email updates, ratings,
 * similar courses and favorites, all returning void. Results come back through the
 * LiveDestailsView callbacks. Several operations come in numbered pairs, where the second variant
 * takes extra arguments or delivers a different result type.
 */
package com.calravia.yunketang.activity.Llive;

import android.app.Activity;
import android.view.View;

import com.calravia.yunketang.activity.Llive.newlive.LiveDetailsResult;
import com.calravia.yunketang.activity.Llive.xuanting.been.LiveBeen;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.answer.been.AnswerEditorBeen;
import com.calravia.yunketang.fragment.home.been.HomeZhiBoBeen;
import com.calravia.yunketang.fragment.mustanswer.been.KnowAuthResult;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw.RateBeen;
import com.calravia.yunketang.fragment.newseries.activity.dianbo.UpdateMeansAdapter;

import java.util.List;

public interface LiveDestailsContract {

    interface LiveDestailsPresenter extends IBasePresenter {

        /**
         * The variant below also takes an UpdateMeansAdapter besides the CourseAdapter.
         */
        void getRecommentDetails(View v, Boolean isShwo,CourseAdapter adapter,String CourseId, int CoursType, String CourseTYpe);

        void getRecommentDetails2(View v, Boolean isShwo,CourseAdapter adapter, UpdateMeansAdapter meansAdapter, String CourseId, int CoursType, String CourseTYpe);

        void videoTime(String videoId, int videoTime);

        void videoFinishTime(String videoId, int finishTime);

        void  getVid(String FrondId, int StoryType, Activity activity, Boolean isDetail, int CoursType, String CourseTYpe);

        void  getVid2(Activity activity,String FrondId,String CourseTYpe,  int type,int Type, int xuanci,int device);

        void updateEmail(String userId, String Email, int vid);

        void getRate(String sectionId, String Type, int tel, int levelsId, int page, int size);

        void getCourse(CourseAdapter adapter, String CourseId, int CoursType, String CourseTYpe);
        void getCourse2(CourseAdapter adapter, String CourseId, int CoursType, String CourseTYpe);

        void addCourseFavorite(String UserId,int CourseId);
        void addCourseFavorite2(String UserId,int CourseId);


    }

    interface LiveDestailsView extends IBaseView {

        void setRecomentDetails(LiveBeen been);

        /**
         * Delivers a LiveDetailsResult, while setRecomentDetails delivers a LiveBeen, so each
         * detail path has its own result type.
         */
        void setRecomentDetails2(LiveDetailsResult been);

        void setVideoTime(String videoId, AnswerEditorBeen been);

        void setFirstVid();

        void setVid(LiveBeen bean, int bofangtype);
        /**
         * Unlike setVid, this receives a KnowAuthResult along with a video id and an extra int
         * flag.
         */
        void setVid2(KnowAuthResult bean, int videoId, int bofangtype, int shang);

        void setSameCourse(HomeZhiBoBeen treeBeen);

        /**
         * Gives the rating list together with the star level and several integer flags in one
         * callback.
         */
        void setRate(List<RateBeen> list, String starLevel, int isCanRate, int type, int iShowRate, int isRate);

    }


}
