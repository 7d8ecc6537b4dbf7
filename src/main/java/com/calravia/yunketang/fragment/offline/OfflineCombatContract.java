/*
 * Pairs the view and presenter roles of the offline-course screen. The presenter is handed the
 * views and banner objects it must update. The view receives the results as callbacks for health
 * status, tab list and bottom banner.
 */
package com.calravia.yunketang.fragment.offline;

import android.view.View;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.offline.activity.bean.BottomBannerBean;
import com.calravia.yunketang.fragment.offline.activity.bean.TypesBean;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public interface OfflineCombatContract {

    interface OfflineCombatView extends IBaseView {
        void setHealthy(String body);

        void setTable(List<TypesBean> listtable);

        void setBottomBanner(BottomBannerBean body);
    }

    interface OfflineCombatPresenter extends IBasePresenter {
        /**
         * The fragment calls this from initView and from both refresh paths, always with the same
         * two layouts.
         */
        void getHealthy(View nonetwprk, View messageshow);

        void getOutLineIndex(BannerImageAdapter bannerImageAdapter, int pageNum, int pageSize, ArrayList<DataBean> imageArray, Banner banner);
    }
}
