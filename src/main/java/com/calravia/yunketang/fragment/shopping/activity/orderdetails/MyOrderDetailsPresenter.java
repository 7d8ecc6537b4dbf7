/*
 * Turns view requests into network calls and server replies into view updates. Each method creates
 * a new OkHttpUtils, has MyOrderDetailsModel start the GET, and attaches an OnCallBack whose
 * success branch parses the JSON and checks for Code 200. Details go to setOrderDetails, and both
 * confirm and delete end in setdelOrder. Failures of any kind become toasts on the stored context.
 * Confirm and delete also show the shared loading dialog, which each of their callbacks closes
 * first.
 */
package com.calravia.yunketang.fragment.shopping.activity.orderdetails;

import android.content.Context;

import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.LoadingDialogUtil;

public class MyOrderDetailsPresenter extends BasePresenter implements MyOrderDetailsContract.MyOrderDetailsPresenter {
    private MyOrderDetailsContract.MyOrderDetailsView shoppingview;
    private Context context;
    private MyOrderDetailsModel model;

    /**
     * The view is given to the base class and also kept here; the context serves toasts and the
     * loading dialog.
     */
    public MyOrderDetailsPresenter(MyOrderDetailsContract.MyOrderDetailsView shoppingview, Context context) {
        super(shoppingview);
        this.shoppingview = shoppingview;
        this.context = context;
        model = new MyOrderDetailsModel();
    }

    @Override
    public void getOrderDetails(String id) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        model.getDetails(okHttpUtils, id);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                OrderDetailsBeen myorderdetailsbeen = (OrderDetailsBeen) JsonUtils.fromJson(json, OrderDetailsBeen.class);
                // Unparseable replies are dropped with no toast, and a 200 reply without Data is
                // also ignored, so the view is never handed null details.
                if (myorderdetailsbeen == null) {
                    return;
                }
                try {
                    if (myorderdetailsbeen.getCode() == 200) {
                        if (myorderdetailsbeen.getData() == null) {
                            return;
                        }
                        shoppingview.setOrderDetails(myorderdetailsbeen);
                    } else {
                        // Any code other than 200 shows the server's Msg unchanged.
                        ToastUtils.showToast(context, myorderdetailsbeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String info) {
                ToastUtils.showToast(context, info);
            }
        });
    }



    @Override
    public void getConfirmOrder(String id) {
        // Both callbacks close the dialog before anything else, so even a reply that fails to
        // parse leaves no dialog open.
        LoadingDialogUtil.getInstance().showLoadingDialog(context, "Loading...");

        OkHttpUtils okHttpUtils = new OkHttpUtils();
        model.getConfirmOrder(okHttpUtils, id);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                // Parsed with the OrderDetailsBeen from the my.activity.shooping.activity.been
                // package rather than this package's class; only its Code and Msg are read.
                com.calravia.yunketang.fragment.my.activity.shooping.activity.been.OrderDetailsBeen orderdetailsbeen = (com.calravia.yunketang.fragment.my.activity.shooping.activity.been.OrderDetailsBeen) JsonUtils.fromJson(json,
                        com.calravia.yunketang.fragment.my.activity.shooping.activity.been.OrderDetailsBeen.class);
                if (orderdetailsbeen == null) {
                    return;
                }
                try {
                    if (orderdetailsbeen.getCode() == 200) {
                        // A confirmed order is reported through the same setdelOrder as a
                        // deletion, so the screen closes with the same result.
                        shoppingview.setdelOrder();
                        ToastUtils.showToast(context, orderdetailsbeen.getMsg());
                    } else {
                        ToastUtils.showToast(context,  orderdetailsbeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String info) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
               ToastUtils.showToast(context,  info);
            }
        });
    }

    @Override
    public void getdelOrder(String ak) {
        LoadingDialogUtil.getInstance().showLoadingDialog(context, "Loading...");

        OkHttpUtils okHttpUtils = new OkHttpUtils();
        // Deletion is sent by ak, the value widgetClick takes from getAk, not by the order id.
        model.getDelOrder(okHttpUtils, ak);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                com.calravia.yunketang.fragment.my.activity.shooping.activity.been.OrderDetailsBeen orderdetailsbeen = (com.calravia.yunketang.fragment.my.activity.shooping.activity.been.OrderDetailsBeen) JsonUtils.fromJson(json,
                        com.calravia.yunketang.fragment.my.activity.shooping.activity.been.OrderDetailsBeen.class);
                if (orderdetailsbeen == null) {
                    return;
                }
                try {
                    if (orderdetailsbeen.getCode() == 200) {

                        shoppingview.setdelOrder();
                        ToastUtils.showToast(context, orderdetailsbeen.getMsg());
                    } else {
                        // The code and message are prefixed with fixed labels, e.g. code 500 gives
                        // "获取删除订单状态码:500，获取删除订单报错信息:" followed by the server Msg.
                        ToastUtils.showToast(context, "获取删除订单状态码:" + orderdetailsbeen.getCode() + "，获取删除订单报错信息:" + orderdetailsbeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "获取删除订单报错信息:" + e);
                }
            }

            @Override
            public void callErrorBack(String info) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                ToastUtils.showToast(context, "获取删除订单报错:" + info);
            }
        });
    }
}
