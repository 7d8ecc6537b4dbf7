/*
 * Declares the record screen's view and presenter; the presenter's one call loads a page into the
 * adapter, updating the refresh layout and showing or hiding view v.
 */
package com.calravia.yunketang.fragment.my.activity.playrecord;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

/**
 * 支付中心
 */

public interface PlayRecordContract  {

    interface PlayRecordView extends IBaseView{

    }

    interface PlayRecordPresenter extends IBasePresenter{
        void getRecordListHttp(RefreshLayout mRefreshLayout,PlayRecordAdapter adapter,int From, int PageIndex, int pageSize, boolean isview, View view,View v);

    }
}
