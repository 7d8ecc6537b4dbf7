/*
 * Pairs the view and presenter of the order-taker screen: the presenter fetches details by id, and
 * the view receives them as a DetailsBeen.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.ordertaking;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.allopatry.been.DetailsBeen;

public interface OrderTakingContract {


    interface OrderTakingView extends IBaseView {
        void setLaywerDetails(DetailsBeen bean);
    }


    interface OrderTakingPresenter extends IBasePresenter {
        void getLaywerDetails(String id);
    }



}
