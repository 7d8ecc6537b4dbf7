/*
 * Declares what the system-message screen asks of its presenter: paged loading of notices and
 * personal messages into their adapters, marking all notices read, and fetching the unread count.
 * The view side adds nothing to IBaseView.
 */
package com.calravia.yunketang.fragment.my.activity.message;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

public interface SysoutMessageContract {
    interface SysoutMessagePresenter extends IBasePresenter {
        void getNotice(RefreshLayout refreshLayout, SysoutMessageAdapter adapter, int PageIndex, int PageSize, boolean showView, View errorview, View order_default_layout);

        void getMyMessage(RefreshLayout refreshLayout, MyMessageAdapter adapter, int PageIndex, int PageSize, boolean showView, View errorview, View order_default_layout);

        void getUpdateAll();

        void getMyNoticecount();
    }

    interface SysoutMessageView extends IBaseView {}
}
