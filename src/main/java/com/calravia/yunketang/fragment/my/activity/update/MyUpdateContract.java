/*
 * Pairs the presenter call that loads one page into a given adapter with the view callback that
 * receives the parsed response.
 */
package com.calravia.yunketang.fragment.my.activity.update;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.my.been.MyUpdateBeen;

public interface MyUpdateContract {
    interface MyUpdatePresenter extends IBasePresenter {
        public void getMyUpdateListHttp(final MyUpdateAdapter myupdateadapter, int pageindex, int pagesize);
    }

    interface MyUpdateView extends IBaseView {
        void setMyUpdate(MyUpdateBeen mydownloadbeen);
    }
}
