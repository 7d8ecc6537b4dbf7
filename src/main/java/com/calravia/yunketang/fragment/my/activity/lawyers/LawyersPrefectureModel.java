/*
 * Builds the three lawyer-area request URLs from Const.getHttpUrl and hands them to OkHttpUtils,
 * which runs them and reports results itself. Nothing here parses responses or keeps state.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class LawyersPrefectureModel {
    //获取图标
    public void getBanner(OkHttpUtils okHttpUtils) {
        // Plain GET with no parameters for the banner list.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/bannerlist"));
    }

    //获取律师专区首页数据
    public void getMainHomePage(OkHttpUtils okHttpUtils, int isPerTop, int i, int domainNumTop) {
        // The three counts go into the query string in order: isPerTop as expTop, i as courseTop,
        // domainNumTop as domainTop.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v2/lawyerindex") + "?expTop=" + isPerTop + "&&courseTop=" + i + "&&domainTop=" + domainNumTop);
    }

    public void postReviewList(OkHttpUtils okHttpUtils, HashMap<String, Object> map, boolean isDinwei, View spin_kit) {
        // Both branches post the same map to the same URL; the only difference is that spin_kit is
        // passed only when isDinwei is true, otherwise null.
        if (isDinwei) {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v2/lawyerdomainlist"), map, spin_kit);
        } else {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v2/lawyerdomainlist"), map, null);
        }
    }

}
