/*
 * Builds the question-detail endpoint URLs and starts each request on an OkHttpUtils supplied by
 * the caller. POST bodies come from the caller's map, and GET calls append the id as a query
 * parameter. No method returns data, so results arrive only through the callback registered on
 * that same OkHttpUtils.
 */
package com.calravia.yunketang.fragment.answer.activity.details;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class AnswerDetailsModel {

    public void postAnswer(OkHttpUtils utils, HashMap<String, Object> map) {
        utils.rquestDataFromePostStr(Const.getHttpUrl("/api/Question/v1/getcomment"), map, null);
    }

    public void postAddFavorite(OkHttpUtils utils, HashMap<String, Object> map) {
        utils.rquestDataFromePostStr(Const.getHttpUrl("/api/Question/v1/addfavorite"), map, null);
    }

    public void postAgree(OkHttpUtils utils, HashMap<String, Object> map) {
        utils.rquestDataFromePostStr(Const.getHttpUrl("/api/Question/v1/addagree"), map, null);
    }

    public void postComment(OkHttpUtils utils, HashMap<String, Object> map) {
        utils.rquestDataFromePostStr(Const.getHttpUrl("/api/Question/v1/addcomment"), map, null);
    }

    public void getAdopt(OkHttpUtils utils, String s) {
        // The id is joined into the query string exactly as given, with no encoding done here.
        utils.requestDataFromeGet(Const.getHttpUrl("/api/Question/v1/adopt")+"?id="+s);
    }
    public void getDel(OkHttpUtils utils, String s) {
        utils.requestDataFromeGet(Const.getHttpUrl("/api/Question/v1/delcomment")+"?id="+s);
    }

    public void getDetails(OkHttpUtils utils, String s){
        utils.requestDataFromeGet(Const.getHttpUrl("/api/Question/v1/questiondetail")+"?id="+s);
    }
}
