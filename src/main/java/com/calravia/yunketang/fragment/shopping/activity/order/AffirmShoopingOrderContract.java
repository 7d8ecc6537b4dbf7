/*
 * Pairs the order-confirmation presenter and view: the presenter starts the address lookup and the
 * unified-order request, and the view receives each reply through the matching setter, setAdress
 * or setUnifiedOrder.
 */
package com.calravia.yunketang.fragment.shopping.activity.order;

import android.view.View;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.fragment.shopping.been.AddressJsonBeen;

import java.util.List;

/**
 * 购物车提交订单
 */

public interface AffirmShoopingOrderContract {
    interface AffirmShoopingOrdePresenter extends IBasePresenter {
        /**
         * AddressId is the chosen address id, and WcfDTO holds one entry per item to order.
         */
        void getUnifiedOrder(String AddressId, List<Goods> WcfDTO, View view);
        /**
         * 获取收货地址
         */
        void getAdress(int addresId);
    }

    interface AffirmShoopingOrdeView extends IBaseView {
        void setUnifiedOrder(GoodBeen been);

        /**
         * 获取收货地址
         */
        void setAdress(AddressJsonBeen been);
    }
}
