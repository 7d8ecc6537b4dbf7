/*
 * Posts the lawyer viewing-log query with the caller's paging map to the lawyerviewlog endpoint.
 * Only the first load hands loadView to the request; later page loads pass null in its place.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.watch;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class LawyerNotWatchModel {
    public  void postReviewList(OkHttpUtils okHttpUtils, HashMap<String, Object> hashMap, boolean isFirstLoading, View loadView){
        if (isFirstLoading) {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/lawyerviewlog"),hashMap,loadView);
        } else {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/lawyerviewlog"),hashMap,null);
        }
    }
}
