/*
 * Sends a withdrawal request and turns the reply into UI feedback. getWithdraw builds the
 * parameter map, hands it to WithdrawModel for posting, and sets a callback on the same
 * OkHttpUtils instance that sent it. A reply that parses to a WithdrawBeen with Code 200 calls the
 * view's setWithdraw before toasting Msg. Other codes only toast Msg, and transport errors toast
 * their message.
 */
package com.calravia.yunketang.fragment.my.activity.withdraw;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.answer.ContentBean;
import com.calravia.yunketang.fragment.home.been.RecommentBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WithdrawPresenter extends BasePresenter implements WithdrawContract.WithdrawPresenter {


    private Context mcontext;
    private WithdrawContract.WithdrawView withdrawview;
    WithdrawModel model;



    public WithdrawPresenter(WithdrawContract.WithdrawView withdrawview, Context mcontext) {
        super(withdrawview);
        this.withdrawview = withdrawview;
        this.mcontext = mcontext;
        model = new WithdrawModel();
    }

    private List<ContentBean> lists = new ArrayList<>();
    private List<RecommentBeen> listrank = new ArrayList<>();

    private BottomSheetDialog dialog;


    /**
     * Map keys, including the spelling "CardNumer", are sent as they stand; Money goes in as a
     * double.
     */
    public void getWithdraw(String RealName,String BankName, String CardNumer,String AlipayNumber, double Money) {
        OkHttpUtils mhttp = OkHttpUtils.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("RealName", RealName);
        params.put("BankName", BankName);
        params.put("CardNumer", CardNumer);
        params.put("AlipayNumber", AlipayNumber);
        params.put("Money", Money);
        model.postWithdrawHttp(mhttp, params);
        mhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String jsonStr) {
                WithdrawBeen mybeen = JsonUtils.fromJson(jsonStr, WithdrawBeen.class);
                // A null parse result is ignored, with no toast.
                if (mybeen != null) {
                    try {
                        if (mybeen.getCode() == 200) {
                            // setWithdraw runs first, opening the history screen and finishing the
                            // activity; Msg is then toasted with the stored Context.
                            withdrawview.setWithdraw();
                            ToastUtils.showToast(mcontext, mybeen.getMsg());
                        } else {
                            ToastUtils.showToast(mcontext, mybeen.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(mcontext, e + "");
                    }
                }
            }

            @Override
            public void callErrorBack(String message) {
                ToastUtils.showToast(mcontext, message);
            }
        });
    }


}
