/*
 * Sends series search requests to the seriessearch endpoint through the OkHttpUtils instance the
 * caller passes in.
 */
package com.calravia.yunketang.fragment.new2series.activity.search;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class SeriesSearchModel  {

    public void postReviewListHttp(OkHttpUtils okHttpUtils, HashMap<String, Object> params, boolean isShowProgress, View spinKit) {
        // Both branches post to the same URL; spinKit is handed over only when isShowProgress is
        // true, and null otherwise.
        if (isShowProgress)
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/seriessearch"), params, spinKit);
        else
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/seriessearch"), params,null);
    }
}
