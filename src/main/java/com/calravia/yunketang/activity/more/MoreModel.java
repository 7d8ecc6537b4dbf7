/*
 * Sends the course list POST request to one of three endpoints chosen by type. The spinner view is
 * passed to OkHttpUtils only when isShowDialog is true. The caller gets the response through the
 * callback it sets on the same OkHttpUtils object.
 */
package com.calravia.yunketang.activity.more;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

/*
 * 请求（model）
 * */

public class MoreModel {

    /**
     * type carries MorePresenter's from value: 0 selects reviewlist, 1 judgereviewlist, 2
     * lawyerreviewlist, and any other value sends no request. isShowDialog is a boxed Boolean, so
     * null throws on unboxing.
     */
    public void postReviewList(OkHttpUtils okHttpUtils, HashMap<String, Object> map,Boolean isShowDialog,View spinKit,int type) {
        if(type==0){
            if (isShowDialog) {
                okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/course/v4/reviewlist"), map, spinKit);
            } else {
                okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/course/v4/reviewlist"), map, null);
            }
        }else if(type==1){
            if (isShowDialog) {
                okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/course/v1/judgereviewlist "), map, spinKit);
            } else {
                okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/course/v1/judgereviewlist "), map, null);
            }
        }else if(type==2){
            if (isShowDialog) {
                okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/lawyerreviewlist"), map, spinKit);
            } else {
                okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/lawyerreviewlist"), map, null);
            }
        }

    }
}
