/*
 * Defines the contract between the worth screen and its presenter. The presenter fetches sign-in
 * records into a SignAdapter and performs the daily sign-in. The view receives the sign totals and
 * a callback once signing in succeeds.
 */
package com.calravia.yunketang.fragment.my.activity.worth;

import android.app.Activity;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.my.been.Sign;

public interface MyWorthContract {
    interface MyWorthView extends IBaseView {
        void setSignValue(Sign sign);

        void setSignDialog();
    }

    interface MyWorthPresenter extends IBasePresenter {
        void getMyWorthHttp(SignAdapter signAdapter, int type);

        void Sign(Activity activity);
    }
}
