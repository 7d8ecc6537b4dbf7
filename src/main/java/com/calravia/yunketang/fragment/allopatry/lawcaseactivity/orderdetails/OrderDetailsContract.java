/*
 * Defines the presenter calls for the order details screen and the view callbacks that take their
 * results. The activity calls checkLaywer from a click and calls conscript from its setCheckLaywer
 * callback.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.orderdetails;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.allopatry.been.OrderDetailsBeen;
import com.calravia.yunketang.fragment.allopatry.been.ResultBooleanBeen;
import com.calravia.yunketang.fragment.allopatry.been.ResultIntBeen;

public interface OrderDetailsContract {

    public interface OrderDetailsPresenter extends IBasePresenter {
        //获取详情
        void getDetails(String id);
        /**
         * The value is sent as the from query parameter; the details activity passes 1.
         */
        void checkLaywer(int id);
        void conscript(String id);

    }


    public interface OrderDetailsView extends IBaseView {
        //设置详情
        void setDetais(OrderDetailsBeen beendatsils);
        void setCheckLaywer(ResultIntBeen beendatsils);
        void setConscript(ResultBooleanBeen beendatsils);
    }
}
