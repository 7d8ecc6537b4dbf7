/*
 * Declares the order-list screen's contract: the presenter runs the paged opened-order and
 * taken-order queries and the state update, and the view learns of update results through
 * setUpdateState.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.order;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.allopatry.been.ResultBooleanBeen;

public interface OrderListContract {
    interface OrderListView extends IBaseView{

        void setUpdateState(ResultBooleanBeen resultBooleanBeen);
    }


    interface OrderListPresenter extends IBasePresenter {


        /**
         * Unlike getCaseList in LawcaseTypePresenter, city is an int here; OrderListActivity
         * always passes -1.
         */
        void getCaseList(RefreshLayout refreshLayout, View order_default_layout, OrderListFullAdapter fulladapter, boolean isShow, View spinKit, int city, int orderType, int from, int PageIndex, int PageSize);

        void getTakingList(RefreshLayout refreshLayout, View order_default_layout, OrderListTakingAdapter takingadapter, boolean isShow, View spinKit, int typetaking, int PageIndex,int PageSize);

        void updateState(String id, int type, boolean isShow, View spinKit);
    }
}
