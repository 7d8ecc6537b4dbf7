/*
 * Declares the two sides of the exam-record screen. The presenter loads a page of records into the
 * given adapters and refresh views, and requests the average score. The view receives the average
 * score result.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.exam;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.staement.AvgResult;

public interface ExamMarkContract {
    interface ExamMarkPresenter extends IBasePresenter {
        /**
         * Takes both list adapters and the loading and empty-state views, so the presenter can
         * fill whichever list Type selects.
         */
        void getLawyerLog(int examtype, RefreshLayout refreshlayout, ExamMarkAdapter exammarkadapter, ExamNotMarkAdapter notmarkadapter, int type, int pageindex, int pagesize, boolean isProgreess, View progress_layout, View order_default_layout);
        void getAvgscore();

    }

    interface ExamMarkView extends IBaseView {
        void setAvgscore(AvgResult result);
    }
}
