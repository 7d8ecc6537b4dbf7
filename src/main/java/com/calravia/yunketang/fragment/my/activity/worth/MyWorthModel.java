/*
 * Wraps the server endpoints of the worth screens: GET the sign record, GET the sign-in action,
 * and POST for the score record list. Every call only starts a request on the given OkHttpUtils;
 * its registered callback receives the results.
 */
package com.calravia.yunketang.fragment.my.activity.worth;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class MyWorthModel {

    public void getSignRecord(OkHttpUtils okHttpUtils){
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Member/v1/signrecord"));
    }
    public void getSign(OkHttpUtils okHttpUtils){
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Member/v1/signin"));
    }

    public void postWOrthList(OkHttpUtils okHttpUtils, HashMap<String, Object> map, Boolean isdialog, View view){
        // The view is passed only when isdialog is true, otherwise null. A null isdialog would
        // throw when it is unboxed.
        if(isdialog){
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/getscorerecord"),map,view);
        }else{
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/getscorerecord"),map,null);
        }
    }
}
