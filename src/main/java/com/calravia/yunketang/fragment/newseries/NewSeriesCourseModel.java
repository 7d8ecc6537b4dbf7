/*
 * Holds the request paths for the series page and sends them through the OkHttpUtils instance it
 * is given: GET calls for the series index and the live health check, and a POST of the given map
 * for the live entry check.
 */
package com.calravia.yunketang.fragment.newseries;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class NewSeriesCourseModel {
      public void getSeriesList(OkHttpUtils okhttputils){
          okhttputils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v2/seriesindex"));
      }
    public void getHealthy(OkHttpUtils okhttputils){
        okhttputils.requestDataFromeGet(Const.getHttpUrl("/api/Live/Healthy"));
    }
    public void postVid(OkHttpUtils okhttputils, HashMap<String, Object> hashMap){
        okhttputils.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/checkistrue"), hashMap,null);
    }
}
