/*
 * Defines the two sides of the must-class screen: MustClassView receives parsed server results,
 * and MustClassPresenter starts the requests. The list methods hand the presenter the refresh
 * layout, adapter and empty-state view. The presenter therefore applies paging and list updates
 * itself. Only summary results, such as the course result, the term list and the purchase check,
 * come back through the view callbacks.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.mustclass;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.home.been.HomeZhiBoBeen;
import com.calravia.yunketang.fragment.mustanswer.adapter.UpdateMustMeansAdapter;
import com.calravia.yunketang.fragment.mustanswer.been.BuyResult;
import com.calravia.yunketang.fragment.mustanswer.been.MustClassResult;
import com.calravia.yunketang.fragment.mustanswer.been.UpdateResult;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.mustlive.NewMustClassAdapter;
import com.calravia.yunketang.fragment.newseries.activity.dianbo.UpdateMeansAdapter;

public interface MustClassContract {

    /**
     * The presenter calls these only with a non-null parsed result, and getKown and getLiftList
     * only when the server code is 200.
     */
    interface MustClassView extends IBaseView{

        void getKown(MustClassResult been);

        void getLiftList(UpdateResult been);

        void getConditions(HomeZhiBoBeen been);

        void setIsBuy(BuyResult been);
    }

    interface MustClassPresenter extends IBasePresenter{

        void getkonwladge(String Id);

        void isBuy(String Id);

        /**
         * A pageindex of 1 starts a fresh listing; larger values append rows to the ones already
         * shown.
         */
        void getCourse(RefreshLayout refreshLayout, NewMustClassAdapter adapter, int pageindex, int pageSize, Boolean isshow, View loadview, String keyword, int category, View viewNodata);

        void getUpdateTermList(String Id);

        void getUpdateRightList(String Id,String Term,View viewNodata,UpdateMustMeansAdapter adapter);

        void updateEmail(String Email,String Id);

        void getUpdateList(RefreshLayout refreshLayout, UpdateMeansAdapter adapter, int pageindex, int pageSize, Boolean show, View loadview, String keyword, int category, View viewNodata, String yearly, String searchName);

        void getNewCourse(RefreshLayout refreshLayout, NewMustClassAdapter adapter, int pageindex, int pageSize, Boolean show, View loadview, String keyword, int category, View viewNodata, String yearly, String searchName);
    }
}
