/*
 * Declares the contract between the conversation-list presenter and its view: the presenter loads
 * one page of conversations into an adapter, and the view adds nothing beyond IBaseView.
 */
package com.calravia.yunketang.fragment.allopatry.activity.message;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

public interface LaywerMessageContract {
    interface LaywerMessagePresenter extends IBasePresenter {
        /**
         *   获取消息接口
         * */
        void getMessageList(RefreshLayout refreshLayout, View order_default_layout, final LaywerMessageAdapter messageadapter,boolean useView,View view,
                            int PageIndex,int pageSize);

    }

    interface LaywerMessageView extends IBaseView {
    }
}
