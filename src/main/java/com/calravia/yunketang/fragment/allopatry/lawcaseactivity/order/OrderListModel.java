/*
 * Sends three order requests as POST calls through an OkHttpUtils supplied by the caller. Each
 * request goes to its own path built by Const.getHttpUrl and carries the caller's parameter map.
 * The caller's View is passed on only when isLoading is true; otherwise null is passed. Nothing is
 * returned here: results reach whatever callback the caller registers on the same OkHttpUtils.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.order;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class OrderListModel  {

    public void getCaseList(OkHttpUtils okHttpUtils,HashMap<String, Object> map,boolean isLoading, View view){
        if(isLoading){
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/caselist"),map,view);
        }else {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/caselist"),map,null);
        }
    }

    public void getTakingList(OkHttpUtils okHttpUtils,HashMap<String, Object> map,boolean isLoading, View view){
        if(isLoading){
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/myconscriptedlist"),map,view);
        }else {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/myconscriptedlist"),map,null);
        }
    }

    public void getUpdateState(OkHttpUtils okHttpUtils,HashMap<String, Object> map,boolean isLoading, View view){
        if(isLoading){
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/updateorderstate"),map,view);
        }else {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/updateorderstate"),map,null);
        }
    }

}
