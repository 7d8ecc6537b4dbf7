/*
 * Pairs the add-person screen with its presenter. The presenter loads certificate types and
 * banners and submits the form, then reports back through the view's getCertType and
 * getSubmitResult.
 */
package com.calravia.yunketang.fragment.person.activity.addperson;

import android.view.View;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.person.been.AddPersonBeen;
import com.calravia.yunketang.fragment.series.been.SeriesDetailsBeen;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public interface AddPersonContract {
    /**
     * Callbacks the presenter invokes with the parsed certificate types and the submit reply.
     */
    interface AddPersonView extends IBaseView {
        void getCertType(List<SeriesDetailsBeen> beentype);
        void getSubmitResult(AddPersonBeen subitemsagebeen);
    }

    interface AddPersonPresenter extends IBasePresenter {
        void setCertType();
        void getBanner(BannerImageAdapter bannerImageAdapter, ArrayList<DataBean> imageArrays, Banner banners);
        void setSubmit(String name, String phone, String CertId, boolean openSwitchV, View rl_switch_v);

    }
}
