/*
 * Builds the endpoint URLs for the series course detail screen and sends each request through the
 * OkHttpUtils passed in. No method returns data. The reply arrives only through the callback the
 * caller has set on that same OkHttpUtils instance, so the caller must set it and read the result
 * there.
 */
package com.calravia.yunketang.fragment.new2series.activity.seriesdetails;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class NewSeriesCourseDianBoModel {
    public void getDianBoLive(OkHttpUtils okHttpUtils, int id) {
        // GET requests append their id straight onto the query string; for example, id 42 gives
        // the seriesdoc path followed by ?id=42.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/seriesdoc") + "?id=" + id);
    }

    public void getContentList(OkHttpUtils okHttpUtils, HashMap<String, Object> map) {
        // POST requests send the map as the body, with null as the third argument.
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/appraiselist"), map, null);
    }

    public void getAgree(OkHttpUtils okHttpUtils, int id) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/addagree") + "?id=" + id);
    }

    public void postUpdateEmaill(OkHttpUtils okHttpUtils, HashMap<String, Object> hashMap) {
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v2/submitemail"), hashMap, null);
    }

    public void postVideoTime(OkHttpUtils okHttpUtils, HashMap<String, Object> hashMap) {
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v3/submitvideotime"), hashMap, null);
    }

    public void getSeriesauth(OkHttpUtils okHttpUtils, String Courseid) {
        // Courseid is a String here and is concatenated as given, with no encoding step in this
        // method.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v4/seriesauth") + "?courseId=" + Courseid);
    }

    public void getRate(OkHttpUtils okHttpUtils, String sectionId) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/seriesvideorate") + "?sectionId=" + sectionId);
    }
}
