/*
 * Loads one DetailsBeen by id and delivers it to the view. Each call builds a fresh OkHttpUtils,
 * lets LaywerDetailsModel issue the request on it, and registers a callback that parses the reply
 * as LaywerDatailsBeen. A code of 200 with data goes to setLaywerDetails, while other codes and
 * transport errors become toasts.
 */
package com.calravia.yunketang.fragment.allopatry.activity.laywerdetails;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.allopatry.been.LawerBeen;
import com.calravia.yunketang.fragment.allopatry.been.LaywerDatailsBeen;
import com.calravia.yunketang.fragment.series.activity.RecordInfo;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class LaywerDetailsPresenter extends BasePresenter implements LaywerDetailsContract.LaywerDetailsPresenter {

    private LaywerDetailsContract.LaywerDetailsView seriesview;
    private LaywerDetailsModel detailsmodel;
    private Context mcontext;
    private RecordInfo recordInfo;
    private List<LawerBeen> lists = new ArrayList<>();
    private BottomSheetDialog dialog;

    /**
     * The view is also handed to BasePresenter; in this class the context is used only for toasts.
     */
    public LaywerDetailsPresenter(LaywerDetailsContract.LaywerDetailsView seriesview, Context mcontext) {
        super(seriesview);
        this.seriesview = seriesview;
        this.mcontext = mcontext;
        detailsmodel = new LaywerDetailsModel();

    }

    @Override
    public void getLaywerDetails(String id) {
        OkHttpUtils utils = new OkHttpUtils();
        detailsmodel.getDetails(utils, id);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                // When fromJson returns null, the reply is dropped without any message.
                LaywerDatailsBeen laywerbeen = (LaywerDatailsBeen) JsonUtils.fromJson(result, LaywerDatailsBeen.class);
                if (laywerbeen == null) {
                    return;
                }
                try {
                    if (laywerbeen.getCode() == 200) {
                        // A 200 reply without data is also dropped silently, so the view keeps
                        // whatever it showed before.
                        if (laywerbeen.getData() == null) {
                            return;
                        }
                        seriesview.setLaywerDetails(laywerbeen.getData());
                    } else {
                        ToastUtils.showToast(mcontext, laywerbeen.getMsg());
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, e+"");
                }
            }

            @Override
            public void callErrorBack(String error) {
                // Transport failures show the error text exactly as given.
                ToastUtils.showToast(mcontext, error);
            }
        });
    }

}
