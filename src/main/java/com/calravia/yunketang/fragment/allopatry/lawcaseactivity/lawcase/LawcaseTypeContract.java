/*
 * Declares the two sides of the case-list screen: the view receives the result of the check, and
 * the presenter loads case pages and starts that check.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.lawcase;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

public interface LawcaseTypeContract {
    interface LawcaseTypeView extends IBaseView{
        void setCheckLaywer(int layer);
    }
    interface LawcaseTypePresenter extends IBasePresenter {
        /**
         * Page and filter values are passed straight through. The boolean decides whether the
         * spinner view is shown during the request.
         */
        void getCaseList(RefreshLayout refreshLayout, View order_default_layout, LawcaseTypeAdapter lawcasetypedapter,boolean isShow,View spinkit,String city, int OrderType, int from, int PageIndex, int PageSize);
        void checkLaywer(int type);
    }
}
