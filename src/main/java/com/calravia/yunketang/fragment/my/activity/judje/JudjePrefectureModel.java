/*
 * Builds endpoint URLs with Const.getHttpUrl and fires them on the OkHttpUtils passed in; every
 * method returns void, so responses reach whoever listens on that instance.
 */
package com.calravia.yunketang.fragment.my.activity.judje;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class JudjePrefectureModel {

    public void getBanner(OkHttpUtils httpUtils) {
        String url = Const.getHttpUrl("/api/Course/v1/bannerlist");
        httpUtils.requestDataFromeGet(url);
    }

    public void getMainHomePage(OkHttpUtils httpUtils, int expTop, int reviewTop, int keywordsTop) {
        // Query values go out in order expTop, then courseTop taken from reviewTop, then domainTop
        // taken from keywordsTop.
        String url = Const.getHttpUrl("/api/Course/v2/judgeindex") + "?expTop=" + expTop + "&&courseTop=" + reviewTop + "&&domainTop=" + keywordsTop;
        httpUtils.requestDataFromeGet(url);
    }

    public void postReviewList(OkHttpUtils httpUtils, HashMap<String, Object> map, boolean isdelete, View spin_kit) {
        // spin_kit is handed to the request only when isdelete is true; otherwise null is passed,
        // with the same endpoint and map.
        if (isdelete) {
            httpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v2/judgedomainlist"), map, spin_kit);
        } else {
            httpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v2/judgedomainlist"), map, null);
        }
    }
}
