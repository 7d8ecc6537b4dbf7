/*
 * Sends the shop requests on the given OkHttpUtils: a POST for a paged goods list, a GET for one
 * item's details with the id appended as a query parameter, and a POST to place an order. Results
 * come back through the callback the caller registers on that instance.
 */
package com.calravia.yunketang.fragment.my.activity.shooping;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class ShoppingModell {
    public void postShopping(OkHttpUtils instance, HashMap<String, Object> map) {
        instance.rquestDataFromePostStr(Const.getHttpUrl("/api/Goods/v1/goodlist"), map, null);
    }

    public void getDetails(OkHttpUtils okHttpUtils, String id) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Goods/v1/detail")+"?id="+id);
    }

    public void postUnifiedOrder(OkHttpUtils instance, HashMap<String, Object> map) {
        instance.rquestDataFromePostStr(Const.getHttpUrl("/api/Order/v3/unifiedorder"), map, null);
    }
}
