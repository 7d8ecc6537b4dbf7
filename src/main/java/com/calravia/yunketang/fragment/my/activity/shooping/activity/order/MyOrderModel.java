/*
 * Sends the order requests through a passed-in OkHttpUtils: a POST of a parameter map for the
 * personal and full order lists, and a GET with the order's ak for confirm and delete.
 */
package com.calravia.yunketang.fragment.my.activity.shooping.activity.order;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class MyOrderModel {

    public void postMyOrder(OkHttpUtils instace, HashMap<String, Object> map, boolean showProgress, View progress) {
        // Each URL is built by passing its API path to Const.getHttpUrl, and the map is sent as
        // the request parameters.
        instace.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/myorderlist"), map, null);
    }

    public void postMyTotalOrder(OkHttpUtils instace, HashMap<String, Object> map, boolean showProgress, View progress) {
        instace.rquestDataFromePostStr(Const.getHttpUrl("/api/Order/v1/orderlist"), map, null);
    }

    public void getConfirmOrder(OkHttpUtils instance, String ak) {
        // ak is appended as the only query parameter.
        instance.requestDataFromeGet(Const.getHttpUrl("/api/Order/v1/confirmorder") + "?ak=" + ak);
    }

    public void getDelOrder(OkHttpUtils instance, String ak) {
        instance.requestDataFromeGet(Const.getHttpUrl("/api/Order/v1/orderdel") + "?ak=" + ak);
    }
}
