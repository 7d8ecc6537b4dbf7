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

        void setUpdateState(ResultBooleanBeen been);
    }


    interface OrderListPresenter extends IBasePresenter {


        /**
         * orderTypes is sent as the OrderType value; OrderListActivity always passes -1.
         */
        void getCaseList(RefreshLayout refreshLa, View noull, OrderListFullAdapter adapter, boolean isLoading, View view, int orderTypes, int orderStates, int st, int PageIndex, int PageSize);

        void getTakingList(RefreshLayout refreshLa, View noull, OrderListTakingAdapter takingadapter, boolean isLoading, View view, int orderStates, int PageIndex,int PageSize);

        void updateState(String id, int states, boolean isLoading, View view);
    }
}
