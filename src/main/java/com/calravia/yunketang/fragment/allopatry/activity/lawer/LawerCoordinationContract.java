/*
 * Declares the two sides of a lawyer list screen: the presenter loads filtered, paged lawyer lists
 * and runs a check request, and it reports the check's integer result back through the view's
 * setCheckLaywer.
 */
package com.calravia.yunketang.fragment.allopatry.activity.lawer;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.zhy.autolayout.AutoRelativeLayout;

public interface LawerCoordinationContract {


    interface LawerCoordinationView extends IBaseView {

        void setCheckLaywer(int checkLaywer);
    }


    interface LawerCoordinationPresenter extends IBasePresenter {

        /**
         * Every call supplies its own views, adapter and filter values, so one presenter can drive
         * any list layout that provides them.
         */
        void getLawyerList(AutoRelativeLayout rela_yes_network,
                           AutoRelativeLayout rela_no_network,
                           RefreshLayout refreshLayout,
                           View order_default_layout,
                           LawterAdapter adapter,
                           boolean isShowLoading,
                           View v,
                           String City,
                           int MinYear,
                           int MaxYear,
                           String Domains,
                           int PageIndex,
                           int PageSize);

        void checkLaywer(int from);

    }

}
