/*
 * Builds request URLs with Const.getHttpUrl and starts them on an OkHttpUtils passed in by the
 * caller, who registers the response callback. Nothing is parsed here.
 */
package com.calravia.yunketang.fragment.person.activity.addperson;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class AddPersonModel {


    /**
     * from is added as a query parameter; for example, from 5 gives a URL ending in
     * bannerlist?from=5.
     */
    public void getBanner(OkHttpUtils httpUtils, int from) {
        String urls = Const.getHttpUrl("/api/Course/v1/bannerlist");
        urls += "?from=" + from;
        httpUtils.requestDataFromeGet(urls);
    }

    public void getCertType(OkHttpUtils httpUtils) {
        String urls = Const.getHttpUrl("/api/Talent/v1/certtype");
        httpUtils.requestDataFromeGet(urls);
    }

    /**
     * isShowLoading decides only whether the view is passed to the POST; false passes null
     * instead. Both branches send the same params to the same submit URL.
     */
    public void setSubmit(OkHttpUtils httpUtils, HashMap<String, Object> params, boolean isShowLoading, View activity) {
        if (isShowLoading) {
            httpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Talent/v1/submit"), params, activity);
        } else {
            httpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Talent/v1/submit"), params, null);

        }

    }



}
