/*
 * Declares the contract between the withdraw-order screen and its presenter: one request to change
 * an order's state, and one callback carrying the server's boolean result.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.killoeder;

import android.view.View;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.allopatry.been.ResultBooleanBeen;

public interface KillOrderContract {

    interface KillOrderPresenter extends IBasePresenter {
        /**
         * isLoading and spk choose whether a loading view is shown during the request.
         */
        void updateState(String Id,String Mark,int State,boolean isLoading,View spk);

    }

    interface KillOrderView extends IBaseView {
          void setUpdateState(ResultBooleanBeen been);

    }

}
