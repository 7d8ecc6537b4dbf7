/*
 * Sends the two HTTP requests of the cooperation screen: a POST of the order parameters to
 * submitorder and a GET of the type options from getoption.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.cooperation;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class CooperationModel {
    public void submitOrder(OkHttpUtils okHttpUtils, HashMap<String, Object> Params, boolean showspin, View spin_kit) {
        // When showspin is false, the request gets null instead of the spinner view.
        if (showspin) {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/submitorder"), Params, spin_kit);
        } else {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/submitorder"), Params, null);
        }
    }

    public void getOption(OkHttpUtils okHttpUtils, int from) {
        // from is appended as a query parameter; for example from=0 gives the getoption URL
        // followed by ?from=0.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Work/v1/getoption") + "?from=" + from);
    }
}
