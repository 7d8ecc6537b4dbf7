/*
 * Declares the contract between the course review screen and its presenter. The presenter fills an
 * adapter with comment tags and submits a rating, and setSubsitComment is the view callback the
 * activity answers by closing.
 */
package com.calravia.yunketang.activity.assess;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

public interface CourseAssessContract {
    interface CourseAssessView extends IBaseView{

        void setSubsitComment();
    }
    interface CourseAssessPresenter extends IBasePresenter{
        void getCommentTag(CourseAssessAdapter courseAssessAdapter);
        void getSubsitComment(String id, int type, int score, String tags,String content);

    }
}
