/*
 * Builds GET requests for the order details, lawyer status check and conscript endpoints and
 * passes each one to the given OkHttpUtils. The methods return nothing, so any response is handled
 * through that OkHttpUtils object.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.orderdetails;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

public class OrderDetailsModel {

    public void getDetails(OkHttpUtils okHttpUtil, String id) {
        String url = Const.getHttpUrl("/api/Work/v1/caseinfo");
        // The id is appended without encoding. A null id is sent as the text "null".
        okHttpUtil.requestDataFromeGet(url + "?id=" + id);

    }
    public void getCheckLaywer(OkHttpUtils okHttpUtil, int from) {
        String url = Const.getHttpUrl("/api/Work/v1/checklayerstate");
        okHttpUtil.requestDataFromeGet(url + "?from=" + from);

    }
    public void getConscript(OkHttpUtils okHttpUtil, String id) {
        String url = Const.getHttpUrl("/api/Work/v1/conscript");
        okHttpUtil.requestDataFromeGet(url + "?id=" + id);

    }
}
