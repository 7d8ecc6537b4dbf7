/*
 * Pairs the order-list view callback with the presenter operations that load the personal and
 * total order lists and confirm or delete an order by its PayCode.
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
         * Takes the adapter that shows the results, the type and payState filters, paging values,
         * a progress flag, and the loading and empty-state views.
         */
        void getOrderListHttp(RefreshLayout refreshLayout, MyOrderAdapter adapter, int type, int payState,
                          int PageIndex, int PageSize, boolean showLoading,
                          View view, View myorder_default_layout);
        /**
         * Confirm and delete both identify the order only by its PayCode, sent as the ak value.
         */
        void getConfirmOrder(String PayCode);
        void getdelOrder(String PayCode);
        void getTotalOrderListHttp(RefreshLayout refreshLayout, MyOrderListAdapter adapter,
                                   int state, int PageIndex, int PageSize, boolean showLoading,
                                   View view, View order_default_layout);
    }
}
