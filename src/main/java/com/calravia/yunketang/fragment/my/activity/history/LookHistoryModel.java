/*
 * Posts one history page request to the videolog endpoint with the given parameters. spinKit is
 * passed on only when isshow is true and null otherwise, so only the first load hands over the
 * loading view.
 */
package com.calravia.yunketang.fragment.my.activity.history;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class LookHistoryModel {
    public void postReviewList(OkHttpUtils okHttpUtils, HashMap<String , Object> map, boolean isshow, View spinKit){
        if(isshow) okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/videolog"),map,spinKit);
        else okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/videolog"),map,null);
    }
}
