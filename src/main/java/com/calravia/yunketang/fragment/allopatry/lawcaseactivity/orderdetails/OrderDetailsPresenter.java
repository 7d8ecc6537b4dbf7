/*
 * Drives the order-details screen by sending three separate HTTP requests through
 * OrderDetailsModel and passing the parsed results back to the view. Each public method creates
 * its own OkHttpUtils, lets the model start the request on it, then attaches an OnCallBack that
 * parses the JSON reply into a bean. A code of 200 sends the bean to the view. Any other code, a
 * transport error, or an exception while updating the view shows a toast instead. A reply that
 * cannot be parsed ends silently.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.orderdetails;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.allopatry.been.LawCaseTypeDataBeen;
import com.calravia.yunketang.fragment.allopatry.been.OrderDetailsBeen;
import com.calravia.yunketang.fragment.allopatry.been.ResultBooleanBeen;
import com.calravia.yunketang.fragment.allopatry.been.ResultIntBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsPresenter extends BasePresenter implements OrderDetailsContract.OrderDetailsPresenter {

    /**
     * Used only to show toasts from the callbacks.
     */
    Context context;
    /**
     * Receives every successful result; the same object is also handed to BasePresenter.
     */
    OrderDetailsContract.OrderDetailsView personalview;
    OrderDetailsModel modle;

    private List<LawCaseTypeDataBeen> lists = new ArrayList<>();

    private BottomSheetDialog dialog, jobdialog;

    public OrderDetailsPresenter(OrderDetailsContract.OrderDetailsView view, Context act) {
        super(view);
        personalview = view;
        context = act;
        modle = new OrderDetailsModel();
    }



    @Override
    public void getDetails(String id) {
        // A fresh OkHttpUtils for each call, so two requests in flight never share one callback.
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        modle.getDetails(okHttpUtils, id);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                // A null from JsonUtils means the body could not be parsed, and the method returns
                // without a toast, so the view gets no signal.
                OrderDetailsBeen respBean = JsonUtils.fromJson(response, OrderDetailsBeen.class);
                if (respBean==null)
                    return;
                try {
                    if (respBean.getCode() == 200) {
                        // A 200 reply without data is also dropped silently; when data is present
                        // the whole bean, not just its data, goes to setDetais.
                        if (respBean.getData()==null)
                            return;
                        personalview.setDetais(respBean);
                    }else {
                        ToastUtils.showToast(context, respBean.getMsg());
                    }
                }catch (Exception e){
                    // Exceptions thrown while the view applies the result are shown to the user as
                    // the exception's text.
                    e.printStackTrace();
                    ToastUtils.showToast(context, e+"");
                }
            }

            @Override
            public void callErrorBack(String error) {
                // Transport failures show the raw error string.
                ToastUtils.showToast(context, error);
            }
        });
    }

    @Override
    public void checkLaywer(int id) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        modle.getCheckLaywer(okHttpUtils, id);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                // The whole ResultIntBeen is forwarded on 200, with no check on its data, unlike
                // getDetails.
                ResultIntBeen respBean = JsonUtils.fromJson(response, ResultIntBeen.class);
                if (respBean==null)
                    return;
                try {
                    if (respBean.getCode() == 200) {
                        personalview.setCheckLaywer(respBean);
                    }else {
                        ToastUtils.showToast(context, respBean.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context, e+"");
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);
            }
        });
    }


    @Override
    public void conscript(String id) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        modle.getConscript(okHttpUtils,id);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                // Same flow as checkLaywer, but the reply is parsed as a ResultBooleanBeen and its
                // data is not checked before setConscript.
                ResultBooleanBeen respBean = JsonUtils.fromJson(response, ResultBooleanBeen.class);
                if (respBean==null)
                    return;
                try {
                    if (respBean.getCode() == 200) {
                        personalview.setConscript(respBean);
                    }else {
                        ToastUtils.showToast(context, respBean.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context, e+"");
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);
            }
        });
    }

}
