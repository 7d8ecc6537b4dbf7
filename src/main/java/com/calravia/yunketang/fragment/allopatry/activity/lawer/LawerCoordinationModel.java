/*
 * Starts the two lawyer endpoint requests on an OkHttpUtils instance that the caller supplies. The
 * caller registers the result callback on that same instance, so the model only sends requests and
 * returns nothing.
 */
package com.calravia.yunketang.fragment.allopatry.activity.lawer;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class LawerCoordinationModel {


    public void getPersonList(OkHttpUtils okHttpUtils, HashMap<String, Object> params, boolean isShowLoading, View v) {
        // The view goes to the request only when isShowLoading is true; otherwise null is passed
        // in its place.
        if (isShowLoading) {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/getlawyerlist"), params, v);
        } else {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/getlawyerlist"), params, null);
        }
    }


    public void getCheckLaywer(OkHttpUtils okHttpUtils, int from) {

        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Work/v1/checklayerstate") + "?from=" + from);

    }

}
