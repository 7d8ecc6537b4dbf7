/*
 * Pairs the screen's two callbacks with the presenter's two requests. getType leads to setType
 * with the option data, and submitOrder leads to setOrderResult after a successful submit.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.procuration;

import android.view.View;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.allopatry.been.OrderResultBeen;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.typedialog.OptionTypeBeen;

public interface ProcurationContract {
    //view
    interface ProcurationView extends IBaseView {
        void setType(OptionTypeBeen optionTypeBeen);

        void setOrderResult(OrderResultBeen orderResultBeen);
    }

    //presenter
    interface ProcurationPresenter extends IBasePresenter {
        void getType(int type);

        /**
         * state decides whether spint is passed to the HTTP layer, and unitetime carries the
         * contact phone.
         */
        void submitOrder(String province, String city, int ordertype, String CaseType, double targetprice,
                         double caseprice, String des, String unitname, String unitetime, boolean state, View spint);
    }
}
