/*
 * Posts the order-state update to the server's updateorderstate endpoint, passing spk as the
 * loading view only when isLoading is true.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.killoeder;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class KillOrderModel {

    public void getUpdateState(OkHttpUtils okhttp, HashMap<String, Object> params, boolean isLoading, View spk) {
        if (isLoading) {
            okhttp.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/updateorderstate"), params, spk);
        } else {
            // With isLoading false, null is passed in place of the loading view.
            okhttp.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/updateorderstate"), params, null);
        }
    }
}
