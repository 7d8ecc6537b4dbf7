/*
 * Pairs the view and presenter roles for the schedule screen: the presenter fetches a page of
 * schedules by type, and the view receives the resulting list.
 */
package com.calravia.yunketang.fragment.offline.activity.paiqi;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.offline.activity.bean.CourseSchedulingBeen;

import java.util.List;

public interface SchedulingContract {
    interface SchedulingCombatView extends IBaseView {
        void setTable(List<CourseSchedulingBeen> list);
    }

    interface SchedulingPresenter extends IBasePresenter {
        void getCoursearrange(int IsOnLine,int pageindex);
    }
}
