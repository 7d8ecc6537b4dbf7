/*
 * Issues the home page's HTTP requests. Each method builds an absolute address with
 * Const.getHttpUrl from a fixed path and hands it to the supplied OkHttpUtils. Parameterless
 * endpoints go through requestDataFromeGet, and the list and vid endpoints go through
 * rquestDataFromePostStr with a parameter map. Nothing is returned and nothing is stored here, so
 * results are left to the OkHttpUtils instance the caller passes in.
 */
package com.calravia.yunketang.fragment.home;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class HomePageModel {

    //获取健康信息
    public void getHealthy(OkHttpUtils okHttpUtils) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Live/Healthy"));
    }

    //获取banner信息
    public void getBanner(OkHttpUtils okHttpUtils) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/bannerlist"));
    }

    //获取滚动公告信息
    public void getNotice(OkHttpUtils okHttpUtils) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/getnotice"));
    }

    //首页活动图标信息
    public void getIsIcon(OkHttpUtils okHttpUtils) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/isactivityicon"));
    }

    public void postHomeLive(OkHttpUtils okHttpUtils, HashMap<String, Object> params, boolean isRefresh, View loadView_group) {
        // The loading view is forwarded only on refresh, and paging calls pass null instead;
        // postLearnVideo and postReviewList apply the same rule to their own endpoints.
        if (isRefresh) {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/livelist"), params, loadView_group);

        } else {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/livelist"), params, null);
        }
    }

    public void postLearnVideo(OkHttpUtils okHttpUtils, HashMap<String, Object> params, boolean isRefresh, View loadView_group) {
        if (isRefresh) {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v3/expcourselist"), params, loadView_group);
        } else {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v3/expcourselist"), params, null);
        }
    }

    public void postReviewList(OkHttpUtils okHttpUtils, HashMap<String, Object> params, boolean isRefresh, View loadView_group) {
        if (isRefresh) {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/course/v3/domainlist"), params, loadView_group);
        } else {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/course/v3/domainlist"), params, null);
        }
    }

    // 获取首页信息
    public void getMainHomePage(OkHttpUtils okHttpUtils, int id1, int id2, int id3) {
        // The three counts go into the query string; for id1=3, id2=5 and id3=2 the suffix is
        // ?expTop=3&&courseTop=5&&domainTop=2.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v5/main") + "?expTop=" + id1 + "&&courseTop=" + id2 + "&&domainTop=" + id3);
    }

    public void postVid(OkHttpUtils okHttpUtils, HashMap<String, Object> params) {
        // Always passes null for the loading view, unlike the list requests.
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/getvid"), params, null);

    }


}
