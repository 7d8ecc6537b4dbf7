/*
 * Builds the two request URLs for the recruitment details screen and starts the requests on an
 * OkHttpUtils instance the caller supplies, which then delivers the results.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.enlist;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

/**
 * 招募详情接口
 */
public class EnlistDetailsModel {

    /**
     * 按律师显示列表
     * @param okHttpUtils
     * @param id
     */
    public void getConsoriptedList(OkHttpUtils okHttpUtils,String id) {
        String url = Const.getHttpUrl("/api/Work/v1/conscriptedlist");
        // The id is appended to the query string as given, with no encoding.
        okHttpUtils.requestDataFromeGet(url + "?id=" + id);
    }

    /**
     * 停止招募
     *
     * @param okHttpUtils
     * @param hashMap
     * @param isShow
     * @param view
     */
    public void getUpdateState(OkHttpUtils okHttpUtils, HashMap<String, Object> hashMap, boolean isShow, View view) {
        String url = Const.getHttpUrl("/api/Work/v1/updateorderstate");
        // The view reaches OkHttpUtils only when isShow is true; otherwise null is passed.
        if (isShow) {
            okHttpUtils.rquestDataFromePostStr(url, hashMap, view);
        } else {
            okHttpUtils.rquestDataFromePostStr(url, hashMap, null);
        }
    }
}
