/*
 * The contract between the medal screen and its presenter: the presenter starts the load, and the
 * view receives the parsed data.
 */
package com.calravia.yunketang.fragment.my.activity.medal;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.ShoppingDetailsBeen;

public interface MedalContract {
    interface MedalPresenter extends IBasePresenter {
        void getMedalHttp();
    }

    interface MedalView extends IBaseView {
        /**
         * Receives the data object from a successful medal response.
         */
        void setMedalHttp(ShoppingDetailsBeen data);
    }
}
