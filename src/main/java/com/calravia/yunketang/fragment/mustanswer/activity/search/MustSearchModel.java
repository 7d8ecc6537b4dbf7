/*
 * Wraps the two endpoints used by the search presenter: a GET for the navigation and hot-tag data,
 * and a POST of the query map for course results. Replies come back through whatever callback the
 * caller sets on the same OkHttpUtils.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.search;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class MustSearchModel {

    public void getReviewList(OkHttpUtils okHttpUtils) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Spec/v2/index"));
    }

    public void postReviewListHttp(OkHttpUtils okHttpUtils,HashMap<String,Object> map , boolean isDynamic, View spinKit,int from) {

        // spinKit is handed to the request only when isDynamic is true; the activity passes true
        // for new searches and false for refresh and load-more.
        if(isDynamic){
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Spec/v3/courselist"),map,spinKit);
        }else {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Spec/v3/courselist"),map,null);
        }
    }
}
