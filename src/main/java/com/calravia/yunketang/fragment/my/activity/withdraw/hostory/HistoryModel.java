/*
 * Posts the paging and state parameters to the withdrawlist endpoint; the loading view spinKit is
 * passed to OkHttpUtils only when isSpin is true, otherwise null.
 */
package com.calravia.yunketang.fragment.my.activity.withdraw.hostory;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class HistoryModel {
    public void postHistorylist(OkHttpUtils mhttp, HashMap<String, Object> params, boolean isSpin, View spinKit) {
        if (isSpin) {
            mhttp.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/withdrawlist"), params, spinKit);
        } else {
            mhttp.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/withdrawlist"), params, null);
        }
    }
}
