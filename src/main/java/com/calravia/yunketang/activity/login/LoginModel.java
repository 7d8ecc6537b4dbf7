/*
 * Sends the sign-in HTTP calls. Each method posts the map the caller built to one member endpoint
 * under Const.getHttpUrl; the code and WeChat calls use v1 paths, and login and bind use v2.
 * Nothing is returned or parsed here.
 */
package com.calravia.yunketang.activity.login;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class LoginModel {
    public void getCode(OkHttpUtils okHttpUtils, HashMap<String, Object> phone) {
        // The third argument is always null.
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/sendcode"), phone, null);
    }

    public void postLogin(OkHttpUtils okHttpUtils, HashMap<String, Object> phone) {
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v2/login"), phone, null);
    }

    public void postWXLogin(OkHttpUtils okHttpUtils, HashMap<String, Object> phone) {

        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/wechatlogin"), phone, null);
    }

    public void postBind(OkHttpUtils okHttpUtils, HashMap<String, Object> phone) {
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v2/bind"), phone, null);
    }

}
