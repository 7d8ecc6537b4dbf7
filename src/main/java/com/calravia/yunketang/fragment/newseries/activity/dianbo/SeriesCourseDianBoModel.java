/*
 * Builds request URLs for the on-demand series course endpoints and sends them through the
 * OkHttpUtils instance passed in. GET calls carry their parameters in the query string and POST
 * calls send the caller's map; nothing is returned, so responses reach the caller only through
 * however that OkHttpUtils instance was set up.
 */
package com.calravia.yunketang.fragment.newseries.activity.dianbo;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class SeriesCourseDianBoModel {
    public  void getDianBoLive(OkHttpUtils okHttpUtils, int id){
        String LOGIN_LIVE_URL= Const.getHttpUrl("/api/Course/v2/getcourselist");
        // The course list is requested by appending the series id as a single query parameter.
        LOGIN_LIVE_URL=LOGIN_LIVE_URL+"?id="+id;
        okHttpUtils.requestDataFromeGet(LOGIN_LIVE_URL);
    }

    public  void getContentList(OkHttpUtils okHttpUtils, HashMap<String ,Object> map){
        String LOGIN_LIVE_URL=Const.getHttpUrl( "/api/Course/v1/appraiselist");
        // The caller's map is sent as the POST body, with null as the third argument.
        okHttpUtils.rquestDataFromePostStr(LOGIN_LIVE_URL,map,null);
    }

    public  void getAgree(OkHttpUtils okHttpUtils, int id){
        String LOGIN_LIVE_URL=Const.getHttpUrl( "/api/Course/v1/addagree");
        // Builds the same "?id=" form as getDianBoLive, so id 42 yields the addagree path plus
        // "?id=42".
        LOGIN_LIVE_URL=LOGIN_LIVE_URL+"?id"+"="+id;
        okHttpUtils.requestDataFromeGet(LOGIN_LIVE_URL);
    }
    public  void postUpdateEmaill(OkHttpUtils okHttpUtils, HashMap<String ,Object> map){
        String LOGIN_LIVE_URL=Const.getHttpUrl( "/api/Course/v1/submitemail");
        okHttpUtils.rquestDataFromePostStr(LOGIN_LIVE_URL,map,null);
    }

    public  void postVideoTime(OkHttpUtils okHttpUtils, HashMap<String ,Object> map){
        String LOGIN_LIVE_URL=Const.getHttpUrl( "/api/Course/v2/submitvideotime");
        okHttpUtils.rquestDataFromePostStr(LOGIN_LIVE_URL,map,null);
    }

    public  void getSeriesauth(OkHttpUtils okHttpUtils, int id, int type, String ContainerId){
        String LOGIN_LIVE_URL=Const.getHttpUrl( "/api/Course/v3/seriesauth");
        // The query puts id in seriesId, the type argument in CourseId and ContainerId in
        // MeetingId, joined with "&&"; for 3, 7 and "m1" that gives
        // "?seriesId=3&&CourseId=7&&MeetingId=m1".
        LOGIN_LIVE_URL=LOGIN_LIVE_URL+"?seriesId"+"="+id+"&&CourseId="+type+"&&MeetingId="+ContainerId;
        okHttpUtils.requestDataFromeGet(LOGIN_LIVE_URL);
    }


}
