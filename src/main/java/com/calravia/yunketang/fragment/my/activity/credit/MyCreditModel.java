/*
 * Sends the two requests behind the credit screen: a GET for the learning-score summary and a POST
 * of the paging map for the video log.
 */
package com.calravia.yunketang.fragment.my.activity.credit;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class MyCreditModel {
    public void getMyLearn(OkHttpUtils httpUtils){
        httpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Member/v1/mylearnscore"));
    }
    public void postReviewList(OkHttpUtils httpUtils, HashMap<String,Object> map){
        httpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/videolog"), map,null);
    }
}
