/*
 * Builds the two course-comment endpoint URLs through Const.getHttpUrl and passes them to the
 * given OkHttpUtils: a GET for the comment tag list, and a POST that carries the submitted comment
 * map.
 */
package com.calravia.yunketang.activity.assess;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class CourseAssessModel {
    public void getScore(OkHttpUtils okhttp){

        String request=Const.getHttpUrl("/api/Course/v1/commenttag");
        okhttp.requestDataFromeGet(request);
    }

    public void postComment( OkHttpUtils okhttp,HashMap<String, Object> map) {
        String request=Const.getHttpUrl("/api/Course/v1/submitcomment");
        okhttp.rquestDataFromePostStr(request,map,null);

    }
}
