/*
 * Defines the contract between the offline course screen and its presenter. The view receives
 * schedule lists and a payment order. The presenter loads schedules and the paged course and
 * record lists, and creates an order for a course id.
 */
package com.calravia.yunketang.fragment.offline.activity.part;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.fragment.offline.activity.bean.CourseSchedulingBeen;

import java.util.List;

public interface PartContract {
    interface PartView extends IBaseView{
        void setTable(List<CourseSchedulingBeen> list);

        void setOffinePlay(GoodBeen goodBeen);
    }

    interface PartPresenter extends IBasePresenter{
        /**
         * PartActivity passes the refresh layout and the adapter of the list being loaded, along
         * with page, size and the selected schedule id as Id.
         */
        void getCourse(RefreshLayout refreshLayouts,PartListAdapter adapter,int page, int size,Boolean defult,View layout,String Id,View logo);

        void getMyCourseLog(RefreshLayout refreshLayouts,PartRecordAdapter adapter,int page, int size,Boolean defult,View layout,String Id,View logo);

        void getOffinePlay(String id);

        /**
         * PartActivity sends year as 0 or 1 from its two sub-tabs and always sends VIPTYPE as 1.
         */
        void getCoursearrange(int year,int VIPTYPE);
    }
}
