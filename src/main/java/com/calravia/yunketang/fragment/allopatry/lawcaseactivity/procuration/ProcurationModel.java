/*
 * Builds the two endpoint calls and starts them on the given OkHttpUtils. The caller registers its
 * callback on that same instance to receive the reply.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.procuration;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class ProcurationModel {
    public void submitOrder(OkHttpUtils httpUtils, HashMap<String, Object> map, boolean isnote, View spint) {
        // When isnote is false, the request gets null instead of the spint view.
        if (isnote) {
            httpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/submitorder"), map, spint);
        } else {
            httpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/submitorder"), map, null);
        }

    }

    public void getOption(OkHttpUtils httpUtils, int from) {
        // from is appended as a query parameter, so from=2 requests getoption?from=2.
        httpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Work/v1/getoption") + "?from=" + from);
    }

}
