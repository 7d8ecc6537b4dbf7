/*
 * Fetches child certificate items and pushes them into the adapter. getChilds sends the request
 * through CertificateThreeModel and handles the reply in a callback that parses the JSON into
 * CertificateTwoResult. A code of 200 loads Data into the adapter and toggles the empty-state
 * layout; other codes and transport errors show a toast. The loaded list is also kept in the lists
 * field.
 */
package com.calravia.yunketang.fragment.certificate.twopage;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.certificate.CertificateTwoBean;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class CertificateThreePresenter extends BasePresenter implements CertificateThreeContract.CertificateThreePresenter {

    CertificateThreeContract.CertificateThreeView personalview;
    Context context;

    CertificateThreeModel modle;
    private List<CertificateTwoBean> lists;
    private BottomSheetDialog dialog;
    private BottomSheetDialog jobdialog;

    public CertificateThreePresenter(CertificateThreeContract.CertificateThreeView personalview, Context context) {
        super(personalview);
        this.personalview = personalview;
        this.context = context;
        modle = new CertificateThreeModel();

    }
    @Override
    public void getChilds(CertificateThreeAdapter centerAdapter, String id, AutoRelativeLayout rela_no_message) {
        // Uses a fresh OkHttpUtils for each call, so each request carries its own callback.
        OkHttpUtils okhttputils = new OkHttpUtils();
        modle.getChildsList(okhttputils, id);
        okhttputils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String message) {
                CertificateTwoResult result = (CertificateTwoResult) JsonUtils.fromJson(message, CertificateTwoResult.class);
                // A null parse result ends the callback without touching the screen.
                if (result == null) {
                    return;
                }
                try {
                    if (result.getCode() == 200) {
                        // The empty-state layout is shown first and hidden only when Data holds at
                        // least one item, so a null or empty Data leaves it visible.
                        rela_no_message.setVisibility(View.VISIBLE);
                        if (result.getData() == null) {
                            return;
                        }
                        if (result.getData() != null) {
                            lists = result.getData();
                            if (lists.size()>0){
                                rela_no_message.setVisibility(View.GONE);
                            }

                            // The adapter receives this same list instance; notifyDataSetChanged
                            // is needed because setLists does not notify.
                            centerAdapter.setLists(lists);
                            centerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast(context, result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }
            }

            @Override
            public void callErrorBack(String message) {
                ToastUtils.showToast(context, message);
            }
        });

    }
    /**
     * Empties the given list when it has items; a null or empty list is left alone.
     */
    public void clearBannerList(ArrayList<DataBean> lists) {
        try {
            if (lists != null && lists.size() > 0) {
                lists.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
