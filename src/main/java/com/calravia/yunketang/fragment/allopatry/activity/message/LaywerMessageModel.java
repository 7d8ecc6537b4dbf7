/*
 * Posts a request for one page of the conversation list to the sessionlist endpoint through the
 * supplied OkHttpUtils; the result arrives through whatever callback the caller sets on that same
 * instance.
 */
package com.calravia.yunketang.fragment.allopatry.activity.message;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class LaywerMessageModel {
    public void getMessageList(OkHttpUtils okHttpUtils, HashMap<String, Object> params,boolean useView,View view) {
        // The view reaches OkHttpUtils only when useView is true; otherwise null is passed.
        if(useView) {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/sessionlist"), params, view);
        }else{
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/sessionlist"), params, null);
        }
    }
}
