/*
 * Sends the two POST requests through a shared OkHttpUtils; replies reach whatever callback the
 * caller sets on that instance afterwards.
 */
package com.calravia.yunketang.fragment.answer.activity.editor;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class AnswerEditorModel {
    public AnswerEditorModel(){

    }
    public void postReviewList(OkHttpUtils okhttp, HashMap<String,Object> obj){
        // The final argument is null, so the listener is set separately by the caller.
        okhttp.rquestDataFromePostStr(Const.getHttpUrl("/api/course/v4/reviewlist"),obj,null);

    }
    public void postRelease(OkHttpUtils okhttp, HashMap<String,Object> obj) {
        okhttp.rquestDataFromePostStr(Const.getHttpUrl("/api/Question/v1/addquestion"),obj,null);
    }
}
