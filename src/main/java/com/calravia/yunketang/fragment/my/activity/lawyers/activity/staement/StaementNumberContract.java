/*
 * Pairs the statistics screen with its presenter. The presenter starts the request through
 * getAvgscore, and the view receives the parsed AvgResult through setAvgscore.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.staement;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

public interface StaementNumberContract {
     interface StaementNumberView extends IBaseView{
        void setAvgscore(AvgResult result);
    }
    interface  StaementNumberPresenter extends IBasePresenter{
        void getAvgscore();
    }
}
