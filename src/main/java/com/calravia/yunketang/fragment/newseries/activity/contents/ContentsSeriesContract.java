/*
 * Pairs the view and presenter interfaces of the review screen. The presenter submits a chapter
 * id, a score and a remark, and the view receives the parsed result on success.
 */
package com.calravia.yunketang.fragment.newseries.activity.contents;

import android.view.View;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.allopatry.been.ResultBeen;

public interface ContentsSeriesContract {

    interface ContentsSeriesView  extends IBaseView{
        void setSuccessResult(ResultBeen resultBeen);
    }


    interface ContentsSeriesPresenter  extends IBasePresenter{
        void submitContent(int CourseId, int Score, String Remark,boolean show,View spin_kit);
    }
}
