/*
 * Pairs the order-list view callback with the presenter operations that load the personal and
 * total order lists and confirm or delete an order by its ak.
 */
package com.calravia.yunketang.fragment.my.activity.shooping.activity.order;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.shopping.activity.orderlist.MyOrderListAdapter;

public interface MyOrderContract {
    interface MyorderView extends IBaseView{
        void setdelOrder();
    }
    interface MyorderPresenter extends IBasePresenter{
        /**
         * Takes the adapter that shows the results, paging values, a progress flag, and the
         * loading and empty-state views.
         */
        void getOrderListHttp(RefreshLayout refreshLayout, MyOrderAdapter myorderadapter, int TotalPage, int orderType,
                          int PageIndex, int PageSize, boolean showProgress,
                          View permission, View myorder_default_layout);
        /**
         * Confirm and delete both identify the order only by its ak string.
         */
        void getConfirmOrder(String ak);
        void getdelOrder(String ak);
        void getTotalOrderListHttp(RefreshLayout refreshLayout, MyOrderListAdapter myOrderListAdapter,
                                   int TotalPage, int PageIndex, int PageSize, boolean showProgress,
                                   View permission, View totalLayout);
    }
}
