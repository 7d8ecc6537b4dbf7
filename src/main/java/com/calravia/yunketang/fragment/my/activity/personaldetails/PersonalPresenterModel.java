/*
 * Holds the three member-profile endpoints. Each method builds a full URL from a fixed path with
 * Const.getHttpUrl and posts the given parameters through the supplied OkHttpUtils. Nothing is
 * returned, so any result reaches the caller only through what that OkHttpUtils instance does with
 * the response.
 */
package com.calravia.yunketang.fragment.my.activity.personaldetails;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class PersonalPresenterModel {

    public void postPersonal(OkHttpUtils okHttpUtils, HashMap<String, Object> parms) {
        String url = Const.getHttpUrl("/api/Member/v1/getinfo");
        okHttpUtils.rquestDataFromePostStr(url, parms, null);
    }

    public void postPhone(OkHttpUtils okHttpUtils, HashMap<String, Object> parms) {
        String url = Const.getHttpUrl("/api/Member/v1/changemobile");
        okHttpUtils.rquestDataFromePostStr(url, parms, null);
    }

    public void postSave(OkHttpUtils okHttpUtils, HashMap<String, Object> parms) {
        String url = Const.getHttpUrl("/api/Member/v1/savemember");
        okHttpUtils.rquestDataFromePostStr(url, parms, null);
    }
}
