/*
 * Builds the learntotal endpoint URL and posts the given map through the caller's OkHttpUtils
 * instance, which also receives the caller's callback.
 */
package com.calravia.yunketang.fragment.my.activity.credentials;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class MyCredentialsModel   {
    public void postCredentials(OkHttpUtils okHttpUtils ,HashMap<String, Object> map ){
       String httpUrl =  Const.getHttpUrl("/api/Course/v1/learntotal");
        okHttpUtils.rquestDataFromePostStr(httpUrl,map,null);
    }

}
