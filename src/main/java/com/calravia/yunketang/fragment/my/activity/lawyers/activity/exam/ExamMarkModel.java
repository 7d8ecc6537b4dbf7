/*
 * Sends the two requests behind the exam-record screen through OkHttpUtils: a POST for one page of
 * exam records and a GET for the average score. Replies are not handled here; they come back
 * through whatever callbacks the OkHttpUtils instance carries.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.exam;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class ExamMarkModel {
    public void postReviewList(OkHttpUtils okHttpUtils, HashMap<String, Object> parmsmap, boolean is_zero, View spinKit) {
        // The loading spinner is passed to the request only when is_zero is true; otherwise null
        // is passed in its place.
        if (is_zero) {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/lawyerexamlog"), parmsmap, spinKit);
        } else {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/lawyerexamlog"), parmsmap, null);
        }
    }
    public void getAvg(OkHttpUtils okHttpUtils ){
        // The query is fixed to istest=0, and the call takes no other parameters.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/avgscore")+"?istest=0");
    }

}
