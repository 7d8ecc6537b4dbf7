/*
 * Defines the calls between the order-details screen and its presenter: the presenter starts
 * requests by id or ak, and the view receives parsed details or a completion signal.
 */
package com.calravia.yunketang.fragment.shopping.activity.orderdetails;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

public interface MyOrderDetailsContract {
    interface MyOrderDetailsView extends IBaseView {
        //当前界面操作
        void setOrderDetails(OrderDetailsBeen orderdetails);
        void setdelOrder();

    }

    interface MyOrderDetailsPresenter extends IBasePresenter {
        //获取网络数据
        void getOrderDetails(String id);
        void getdelOrder(String id);
        void getConfirmOrder(String id);
    }
}
