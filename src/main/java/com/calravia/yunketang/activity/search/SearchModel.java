/*
 * Sends the search screen's HTTP requests through the OkHttpUtils instance it is handed, so
 * responses reach whatever callback the caller sets on that same instance.
 */
package com.calravia.yunketang.activity.search;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class SearchModel {


    /**
     * Hot-search terms are fetched by GET, with from passed as a query parameter.
     */
    public  void getReviewList(OkHttpUtils okHttpUtils,int from){
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/course/v1/gethotdomain")+"?from="+from);
    }

    public  void postReviewListHttp(OkHttpUtils okHttpUtils, HashMap<String,Object> hashmap, boolean useView, View view, int from){
        // from selects the endpoint: 0, 1 and 2 post the same map to three review-list paths, and
        // any other value sends nothing. When useView is false, null goes in place of view.
        if(from == 0){
            if(useView){
                okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/course/v4/reviewlist") ,hashmap,view);
            }else{
                okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/course/v4/reviewlist") ,hashmap,null);
            }
        }else if(from == 1){
            if(useView){
                okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/course/v1/judgereviewlist ") ,hashmap,view);
            }else{
                okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/course/v1/judgereviewlist ") ,hashmap,null);
            }
        }else if(from == 2){
            if(useView){
                okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/lawyerreviewlist") ,hashmap,view);
            }else{
                okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/lawyerreviewlist") ,hashmap,null);
            }
        }

    }


}
