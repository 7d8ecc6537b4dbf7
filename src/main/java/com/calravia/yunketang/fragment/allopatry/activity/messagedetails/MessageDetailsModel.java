/*
 * Posts the conversation's requests through a caller-supplied OkHttpUtils: the four-argument
 * getMessageList fetches a message page from msglist, and the two-argument overload posts a new
 * message to sendmsg without a view.
 */
package com.calravia.yunketang.fragment.allopatry.activity.messagedetails;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class MessageDetailsModel {
    //获取消息列表
    public void getMessageList(OkHttpUtils okHttpUtils, HashMap<String, Object> params,boolean useView,View view) {
        // As in the conversation-list model, the view is passed on only when useView is true.
        if(useView) {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/msglist"), params, view);
        }else{
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/msglist"), params, null);
        }
    }
    /**
     *功能描述   发送消息
     **/
    public void getMessageList(OkHttpUtils okHttpUtils, HashMap<String, Object> params) {
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/sendmsg"), params, null);
    }
}
