/*
 * Builds the request URLs for the order-confirmation screen and sends them on the OkHttpUtils the
 * caller supplies; replies go to whatever callback the caller attaches.
 */
package com.calravia.yunketang.fragment.shopping.activity.order;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

/**
 * 微信支付模型
 */
public class AffirmShoopingOrderModel {
    public void addAdress(OkHttpUtils httpUtils, int id) {
        String uurl = Const.getHttpUrl("/api/Goods/v1/addresslist");
        // The id becomes the type query parameter, so 1 requests addresslist?type=1.
        uurl = uurl + "?type=" + id;
        httpUtils.requestDataFromeGet(uurl);
    }

    public void postUnifiedOrder(OkHttpUtils httpUtils, HashMap<String, Object> parms) {
        String uurl = Const.getHttpUrl("/api/Order/v2/submitorder");
        httpUtils.rquestDataFromePostStr(uurl, parms, null);

    }
}
