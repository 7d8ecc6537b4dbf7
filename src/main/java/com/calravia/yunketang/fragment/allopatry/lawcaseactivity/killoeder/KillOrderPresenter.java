/*
 * Turns a withdraw request into a POST through the model and routes the reply back to the screen.
 * Each call makes its own OkHttpUtils and registers a callback on it. Only a parsed 200 reply
 * reaches the view; any other code, a transport error or an exception raised while handling the
 * reply ends in a toast.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.killoeder;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.allopatry.been.LayersList;
import com.calravia.yunketang.fragment.allopatry.been.ResultBooleanBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KillOrderPresenter extends BasePresenter implements KillOrderContract.KillOrderPresenter {
    KillOrderContract.KillOrderView personalview;
    KillOrderModel modle;
    Context context;
    private BottomSheetDialog jobdialog;
    private BottomSheetDialog dialog;
    private List<LayersList> lists;


    public KillOrderPresenter(KillOrderContract.KillOrderView personalview, Context context) {
        super(personalview);
        lists = new ArrayList<>();
        this.personalview = personalview;
        this.context = context;
        modle = new KillOrderModel();
    }


    @Override
    public void updateState(String Id, String Mark, int State, boolean isLoading, View spk) {
        OkHttpUtils okhttp = new OkHttpUtils();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", Id);
        params.put("Mark", Mark);
        params.put("State", State);
        modle.getUpdateState(okhttp, params, isLoading, spk);
        okhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                // An unparseable reply yields null and is dropped with no message to the user.
                ResultBooleanBeen been = (ResultBooleanBeen) JsonUtils.fromJson(result, ResultBooleanBeen.class);
                if (been == null) return;
                try {
                    if (been.getCode() == 200) {
                        // Unlike the identification flow, a 200 reply is passed on even when its
                        // data is absent.
                        personalview.setUpdateState(been);
                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String error) {
                // Transport failures show the raw error text as a toast.
                ToastUtils.showToast(context, error);
            }
        });
    }
}
