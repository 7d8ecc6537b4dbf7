/*
 * Sends the HTTP requests behind the message screen through an OkHttpUtils instance the caller
 * supplies. Replies arrive through whatever callback the caller registers on that same instance.
 */
package com.calravia.yunketang.fragment.my.activity.message;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class SysoutMessageModel {
    public void postNotice(OkHttpUtils instance, HashMap<String, Object> map, boolean showView, View errorview) {

        // When showView is false, null is passed in place of errorview, so the request goes out
        // without an error view. The map carries the paging parameters.
        if (showView)
            instance.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/noticelist"), map, errorview);
        else
            instance.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/noticelist"), map, null);
    }

    public void postMyMessage(OkHttpUtils instance, HashMap<String, Object> map, boolean showView, View errorview) {

        if (showView)
            instance.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/mynotice"), map, errorview);
        else
            instance.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/mynotice"), map, null);
    }

    /**
     * A plain GET with no parameters, and no reply handling happens here.
     */
    public void getUpdate(OkHttpUtils instance) {
        instance.requestDataFromeGet(Const.getHttpUrl("/api/Member/v1/updateallnotice"));
    }

    public void getNoticecount(OkHttpUtils instance) {
        instance.requestDataFromeGet(Const.getHttpUrl("/api/Member/v1/mynoticecount"));
    }
}
