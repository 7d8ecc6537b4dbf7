/*
 * Sends bare GET requests on the OkHttpUtils it is given. Results come only through the OnCallBack
 * that the caller sets on that same instance.
 */
package com.calravia.yunketang.fragment.my.activity.set;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

public class SettingModel {
    public void getIsMsg(OkHttpUtils okHttpUtils) {
        // Queries whether push messages are on. The result reaches the callback set in
        // SettingPresenter.isToastMsg.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Member/v1/istoastmsg"));
    }

    public void getOpenMsg(OkHttpUtils okHttpUtils) {
        // Requests the push-message change. It carries no on/off parameter, so the server decides
        // the new state.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Member/v1/toastmsg"));
    }
}
