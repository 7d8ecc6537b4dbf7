/*
 * Fetches the order taker's details for OrderTakingActivity and passes back only the inner data
 * object. getLaywerDetails builds an OkHttpUtils, has OrderTakingModel start the request on it,
 * then attaches a callback that parses a LaywerDatailsBeen. A code of 200 with data updates the
 * view, while other codes, transport errors and exceptions all end in a toast.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.ordertaking;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.allopatry.been.LawCaseTypeDataBeen;
import com.calravia.yunketang.fragment.allopatry.been.LaywerDatailsBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderTakingPresenter extends BasePresenter implements OrderTakingContract.OrderTakingPresenter {

    /**
     * Used only to show toasts from the callback.
     */
    Context context;
    OrderTakingContract.OrderTakingView personalview;
    OrderTakingModel modle;

    private List<LawCaseTypeDataBeen> lists = new ArrayList<>();

    private BottomSheetDialog dialog, jobdialog;

    public OrderTakingPresenter(OrderTakingContract.OrderTakingView view, Context act) {
        super(view);
        personalview = view;
        context = act;
        modle = new OrderTakingModel();
    }


    /**
     * 接单人详情
     */
    @Override
    public void getLaywerDetails(String id) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        modle.getDetails(okHttpUtils, id);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                // If the body cannot be parsed, the method returns without a toast and the screen
                // stays blank.
                LaywerDatailsBeen respBean = JsonUtils.fromJson(response, LaywerDatailsBeen.class);
                if (respBean == null)
                    return;
                try {
                    if (respBean.getCode() == 200) {
                        // Only getData() reaches the view, so a 200 reply without data is dropped
                        // here instead of being passed on.
                        if (respBean.getData() == null)
                            return;
                        personalview.setLaywerDetails(respBean.getData());
                    } else {
                        ToastUtils.showToast(context, respBean.getMsg());
                    }
                } catch (Exception e) {
                    // Exceptions thrown while the view fills its fields are shown as the
                    // exception's text.
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }
            }

            @Override
            public void callErrorBack(String error) {
                // Transport failures show the raw error string.
                ToastUtils.showToast(context, error);
            }
        });
    }


}
