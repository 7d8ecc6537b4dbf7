/*
 * Builds the three order endpoint URLs and issues each as a GET on the OkHttpUtils instance the
 * presenter passes in, appending the id or ak as the single query parameter; replies arrive
 * through that instance's callback.
 */
package com.calravia.yunketang.fragment.shopping.activity.orderdetails;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

public class MyOrderDetailsModel {

    public void getDetails( OkHttpUtils okHttpUtils,String id) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Order/v2/detail") + "?id=" + id);
    }
    public void getConfirmOrder( OkHttpUtils okHttpUtils,String id) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Order/v2/confirmorder") + "?id=" + id);
    }
    public void getDelOrder( OkHttpUtils okHttpUtils,String ak) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Order/v2/orderdel") + "?ak=" + ak);
    }
}
