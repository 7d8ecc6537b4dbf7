/*
 * Contract pairing the presenter that loads question pages with the view it reports to. Both
 * extend the shared base interfaces.
 */
package com.calravia.yunketang.fragment.my.activity.mustanswer;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

public interface MyMustAnswerContract {
    interface MyMustAnswerPresenter extends IBasePresenter {
        /**
         * refreshLayout may be null; the implementation then leaves the no-more-data flag alone.
         * isFirst decides whether spinkit is passed on to the request.
         */
        void getMyMustAnswerHttp(RefreshLayout refreshLayout, MyMustAnswerAdapter adapter, int page, int pageSize, boolean isFirst, View spinkit, View order_default_layout);
    }

    interface MyMustAnswerView extends IBaseView {

    }
}
