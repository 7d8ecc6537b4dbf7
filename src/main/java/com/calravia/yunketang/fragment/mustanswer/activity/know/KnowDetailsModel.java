/*
 * Builds endpoint URLs with Const.getHttpUrl and fires GET or POST requests through the
 * OkHttpUtils instance passed in. Every method returns nothing, so a response has to be read
 * through that OkHttpUtils instance's own handling, not from these calls. GET methods append ids
 * to the query string, and POST methods send the caller-built map as the body.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.know;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class KnowDetailsModel {

    public void getDianBoLive(OkHttpUtils okHttpUtils, String zhiBoId) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Spec/v3/konwladge") + "?id=" + zhiBoId);

    }

    public void getContentList(OkHttpUtils okHttpUtils, HashMap<String, Object> map) {
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/appraiselist"), map, null);
    }

    public void getAgree(OkHttpUtils httpUtils, int ID) {
        httpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/addagree") + "?id=" + ID);
    }

    public void postUpdateEmaill(OkHttpUtils okHttpUtils, HashMap<String, Object> map) {
        // The field names in the map are chosen by the caller; this method only picks the
        // endpoint.
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Spec/v1/submitemail"), map, null);
    }

    public void postVideoTime(OkHttpUtils okHttpUtils, HashMap<String, Object> map) {
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Spec/v1/submitvideotime"), map, null);
    }


    public void getSeriesauth(OkHttpUtils okHttpUtils, String contentId, int from) {
        // Sends both the content id and the from value as query parameters.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Spec/v1/auth") + "?id=" + contentId + "&&from=" + from);
    }

    public void getisBug(OkHttpUtils okHttpUtils, String seriesId) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Spec/v1/isbuy") + "?id=" + seriesId);
    }

    public void getRate(OkHttpUtils okHttpUtils, String seriesId) {
        // The value passed as seriesId goes out as the sectionId query parameter.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Spec/v1/getrate") + "?sectionId=" + seriesId);

    }
}
