/*
 * Defines both sides of the case-cooperation screen: the presenter loads type options and submits
 * orders, and the view receives each result.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.cooperation;

import android.view.View;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.allopatry.been.OptionBeen;
import com.calravia.yunketang.fragment.allopatry.been.OrderResultBeen;

public interface CooperationContract {
    /**
     * View 抽象
     */
    interface CooperationView extends IBaseView {
        void setType(OptionBeen Beens);

        void setOrderResult(OrderResultBeen OrderResultBeen);

    }

    /**
     * CooperationPresenter 抽象
     */
    interface CooperationPresenter extends IBasePresenter {

        /**
         * ispin decides whether spin_kit is handed to the request as a progress view.
         */
        void submitOrder(String province, String city, int type, String collType, String context, String name, String phone, boolean ispin, View spin_kit);

        void getType(int from);
    }
}
