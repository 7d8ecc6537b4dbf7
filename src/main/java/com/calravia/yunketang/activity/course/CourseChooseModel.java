/*
 * Posts request parameters through OkHttpUtils to the question-list or course review-list
 * endpoint, with URLs built by Const.getHttpUrl. Callers read responses through the callback they
 * set on the same OkHttpUtils instance.
 */
package com.calravia.yunketang.activity.course;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class CourseChooseModel {
    public void postAnswerList(OkHttpUtils okhttpu, HashMap<String, Object> mapParams) {
        okhttpu.rquestDataFromePostStr(Const.getHttpUrl("/api/Question/v1/questionlist"), mapParams, null);
    }

    /**
     * 筛选条件*
     */
    public void postReviewList(OkHttpUtils okhttpu, HashMap<String, Object> mapParams) {
        okhttpu.rquestDataFromePostStr(Const.getHttpUrl("/api/course/v4/reviewlist"), mapParams, null);
    }

}
