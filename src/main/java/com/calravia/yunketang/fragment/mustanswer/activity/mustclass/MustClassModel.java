/*
 * Maps each must-class request to its server endpoint and starts it on an OkHttpUtils instance
 * supplied by the caller. The caller attaches the result callback to that same instance. All paged
 * list calls share the course-list POST, while the GET requests put the ids into the query string
 * as given.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.mustclass;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class MustClassModel {

    public void postReviewList(OkHttpUtils okHttpUtils, HashMap<String, Object> parmas,Boolean show,View view,int type){
        // The view is passed only when show is true, so a request without the loading indicator
        // sends null in its place.
        if(show){
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Spec/v3/courselist"), parmas,view);
        }else {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Spec/v3/courselist"), parmas,null);
        }
    }

    public void getSeriesauth(OkHttpUtils okHttpUtils, String Id){
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Spec/v1/isbuy")+"?id="+Id);
    }

    public void getUpdateTermList(OkHttpUtils okHttpUtils, String Id){
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Spec/v1/termlist")+"?id="+Id);
    }

    public void getUpdateList(OkHttpUtils okHttpUtils, String Id, String Term){
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Spec/v1/warelist")+"?id="+Id+"&term="+Term);
    }

    public void postUpdateEmaill(OkHttpUtils okHttpUtils, HashMap<String, Object> parmas){
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Spec/v1/submitweekemail"), parmas,null);
    }
}
