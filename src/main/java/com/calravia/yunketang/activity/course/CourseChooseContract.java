/*
 * MVP contract for the course filter screen. The view adds nothing to IBaseView, and the presenter
 * loads filter options into the adapters of both grids.
 */
package com.calravia.yunketang.activity.course;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

public interface CourseChooseContract {
    interface CourseChooseView extends IBaseView{

    }
    interface CourseChoosePresenter extends IBasePresenter{

        void getRecommentHttp(CourseChooseAdapter coursechooseadapter, int PageIndex , int PageSize, LessonsAdapter lessonadapter, String FileIds, String Pro);
    }
}
