/*
 * Pairs the order-confirmation screen with its presenter: the presenter's getUnifiedOrder requests
 * an order, and the view receives the resulting GoodBeen through setUnifiedOrder.
 */
package com.calravia.yunketang.fragment.my.activity.shooping.activity.affirm;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;

public interface AffirmOrdelContract {
    interface AffirmOrdelView extends IBaseView{
        void setUnifiedOrder(GoodBeen order);
    }

    interface AffirmOrdelPresenter extends IBasePresenter{
        void getUnifiedOrder(String id, String ReceiveName, String ReceivePhone, String ReceiveAddress,int count,int from);
    }

}
