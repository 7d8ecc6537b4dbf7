/*
 * Starts notice requests on an OkHttpUtils supplied by the caller: a POST of the paging map to the
 * list endpoint, and a GET of one notice by id.
 */
package com.calravia.yunketang.fragment.person.activity.notify;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class PersonAnswerModel {
    public void getNoticeList(OkHttpUtils okHttpUtils, HashMap<String, Object> myhash,boolean ifFrist, View spinKit){
        String requestAction="/api/Talent/v1/notices";
        // Only the first load passes spinKit to the POST, so later page loads run without that
        // loading view.
        if(ifFrist){
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl(requestAction),myhash,spinKit);
        }else{
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl(requestAction),myhash,null);
        }
    }
    public void getIdDetails(OkHttpUtils okHttpUtils, String itemid){
        String requestAction="/api/Talent/v1/noticedetail";
        String mid=itemid;
        // The id is added as raw query text, so a null id becomes the text "null".
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl(requestAction)+"?id="+mid);
    }
}
