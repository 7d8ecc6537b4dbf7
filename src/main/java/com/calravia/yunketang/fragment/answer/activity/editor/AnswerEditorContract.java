/*
 * Pairs the question editor's view and presenter interfaces: the presenter loads fields and posts
 * a question, then calls setAnswer on the view after a successful post.
 */
package com.calravia.yunketang.fragment.answer.activity.editor;

import com.calravia.yunketang.activity.course.CourseChooseAdapter;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

public interface AnswerEditorContract {
    interface  AnswerEditorView extends IBaseView{
        void setAnswer();
    }
    interface  AnswerEditorPresenter extends IBasePresenter{
        void getRecommentHttp(CourseChooseAdapter adapter1, int page, int pageSize);
        void releaseAcswer(String Title,String TypeId,String Content);
    }
}
