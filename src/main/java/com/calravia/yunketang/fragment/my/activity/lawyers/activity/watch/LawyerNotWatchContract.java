/*
 * Declares the viewing-log screen's view, which adds nothing to IBaseView. It also declares a
 * presenter whose getLawyerLog fills either the watched or the not-watched adapter, chosen by the
 * Istest argument.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.watch;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;

public interface LawyerNotWatchContract {
     interface LawyerNotWatchView extends IBaseView{

    }
    interface  LawyerNotWatchPresenter extends IBasePresenter{

        void getLawyerLog(int Examtype, RefreshLayout mylooprefreshlayout, LawyerWatchAdapter watchadapter, LawyerNotWatchAdapter notwatchadapter, int Istest, int pageIndex, int pageSize, boolean isFirstLoading, View loadView, View hint_layout);
    }
}
