/*
 * Issues the GET request for the member's average score through the OkHttpUtils instance passed
 * in, always with istest=0 as the query string.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.staement;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

public class StaementNumberModel {
    public  void getAvg(OkHttpUtils okHttpUtils){
        String url= Const.getHttpUrl("/api/Course/v1/avgscore")+"?istest=0";
        okHttpUtils.requestDataFromeGet(url);
    }
}
