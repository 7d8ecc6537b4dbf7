/*
 * Posts the paging map to the download-log endpoint; the response arrives through the callback
 * registered on the same OkHttpUtils instance.
 */
package com.calravia.yunketang.fragment.my.activity.update;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class MyUpdateModel {

    public void postDownlog(OkHttpUtils http, HashMap<String, Object> par) {
        http.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/getdownlog"), par, null);
    }
}
