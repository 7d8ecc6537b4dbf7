/*
 * Serves the settings screen's push-message requests. isOpenToastMsg sends the change request and,
 * when the server returns Code 200, calls isToastMsg to fetch the resulting state. That state is
 * passed to the view's setIsToastMsg for storage. Each method gets the OkHttpUtils from
 * getInstance, lets SettingModel start the GET, and then sets the response callback. Error text
 * and non-200 messages appear as toasts on the stored context.
 */
package com.calravia.yunketang.fragment.my.activity.set;

import android.content.Context;

import com.alibaba.sdk.android.push.CommonCallback;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.my.activity.playrecord.PlayOrderBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingPresenter extends BasePresenter implements SettingContract.SettingPresenter {
    private SettingContract.SettingView settingview;
    Context mcontext;
    SettingModel model;

    private List<PlayOrderBeen> lists = new ArrayList<>();

    /**
     * The same object serves as view and context in SettingActivity. Both are kept so callbacks
     * can reach the view and show toasts.
     */
    public SettingPresenter(SettingContract.SettingView iBaseView, Context context) {
        super(iBaseView);
        this.settingview = iBaseView;
        this.mcontext = context;
        model = new SettingModel();
    }

    @Override
    public void isToastMsg() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        model.getIsMsg(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                SettingBeen settingBeen = JsonUtils.fromJson(result, SettingBeen.class);
                // An unparsable body is dropped with no toast, unlike the activity's version
                // check.
                if (null == settingBeen) {
                    return;
                }
                try {
                    // Only Code 200 reaches the view. Otherwise the server's Msg is shown, and any
                    // exception from the view call becomes a toast of its text.
                    if (settingBeen.getCode() == 200) {
                        settingview.setIsToastMsg(settingBeen);
                    } else {
                        ToastUtils.showToast(mcontext, settingBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, "" + e);
                }
            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(mcontext, result);
            }
        });
    }

    @Override
    public void isOpenToastMsg() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        model.getOpenMsg(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                SettingBeen settingBeen = JsonUtils.fromJson(result, SettingBeen.class);
                if (null == settingBeen) {
                    return;
                }
                try {
                    if (settingBeen.getCode() == 200) {
                        // Chains into isToastMsg, which issues a second request and sets a new
                        // callback, so the stored flag always comes from the server.
                        isToastMsg();
                    } else {
                        ToastUtils.showToast(mcontext, settingBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, "" + e);
                }
            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(mcontext, result);
            }
        });
    }


    //绑定设备
    public void bindPhone(String phoneNo) {
        // Binds the push service account to the device id obtained from the same service. Both the
        // success and the failure results are only logged.
        BaseApplication.pushService.bindAccount(BaseApplication.pushService.getDeviceId(), new CommonCallback() {
            @Override
            public void onSuccess(String s) {

                LogUtils.logDebug(s);
            }

            @Override
            public void onFailed(String s, String s1) {
                LogUtils.logDebug(s + "" + "=====" + s1);

            }
        });
    }


    public void pushPhone(String phoneNo) {

    }
}
