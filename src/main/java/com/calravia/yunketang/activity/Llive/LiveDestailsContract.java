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
        void getRecommentDetails(View view, Boolean openstate,CourseAdapter adapter,String id, int from, String intoroute);

        void getRecommentDetails2(View view, Boolean openstate,CourseAdapter adapter, UpdateMeansAdapter updateadapter, String id, int from, String intoroute);

        void videoTime(String CourseId, int ViewTime);

        void videoFinishTime(String CourseId, int ViewTime);

        void  getVid(String id, int from, Activity activity, Boolean aBoolean, int openstate, String handouts);

        void  getVid2(Activity activity,String SectionId,String id,  int from,int position, int childmposition,int threeposition);

        void updateEmail(String Email, String HunCourseId, int Type);

        void getRate(String ID, String CoursewareId, int From, int position, int childmposition, int threeposition);

        void getCourse(CourseAdapter adapter, String id, int from, String intoroute);
        void getCourse2(CourseAdapter adapter, String id, int from, String intoroute);

        void addCourseFavorite(String id,int from);
        void addCourseFavorite2(String id,int from);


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
         * Gives the rating list together with the courseware id, the From code and the three list
         * positions that getRate was called with.
         */
        void setRate(List<RateBeen> list, String CoursewareId, int From, int position, int childmposition, int threeposition);

    }


}
