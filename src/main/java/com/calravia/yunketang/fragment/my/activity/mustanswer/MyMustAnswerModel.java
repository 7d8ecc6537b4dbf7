/*
 * Sends the POST request for a page of questions. The page fields go in the map built by the
 * presenter, and OkHttpUtils sends them.
 */
package com.calravia.yunketang.fragment.my.activity.mustanswer;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class MyMustAnswerModel {

    public MyMustAnswerModel() {

    }

    public void postReviewList(OkHttpUtils okhttp, HashMap<String, Object> map, boolean isFirst, View spinkit) {
        // The spinner is passed only for a first load, and other calls pass null instead. Both
        // branches use the same endpoint and map.
        if (isFirst) {
            okhttp.rquestDataFromePostStr(Const.getHttpUrl("/api/Spec/v1/questions"), map, spinkit);
        } else {
            okhttp.rquestDataFromePostStr(Const.getHttpUrl("/api/Spec/v1/questions"), map, null);
        }

    }

}
