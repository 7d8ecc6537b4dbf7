/*
 * Declares the view and presenter roles for the points screen: IntegralActivity implements the
 * view and IntegralPresenter implements the presenter.
 */
package com.calravia.yunketang.fragment.my.activity.jifen;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

public interface IntegralContract {
    /**
     * The presenter calls setIntegral to push the point total to the view.
     */
    interface IntegralView extends IBaseView {

        /**
         * @describe 设置积分
         */
        void setIntegral(int count);

    }

    /**
     * getIntegralHttp receives the views it must update, because results are written straight into
     * them.
     */
    interface IntegralPresenter extends IBasePresenter {


        /**
         * @describe 用户积分请求服务器
         */
        void getIntegralHttp(RefreshLayout refreshLayout, IntegralAdapter adapter,
                             int PageIndex, int PageSize, boolean first, View spinKit,
                             View order_default_layout);
    }


}
