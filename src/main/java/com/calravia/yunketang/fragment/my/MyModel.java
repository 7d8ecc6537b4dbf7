/*
 * Builds the endpoint URL for each of four member-area requests and starts a GET on the
 * OkHttpUtils instance the caller passes in; the caller owns that instance and registers the
 * callback that handles the response.
 */
package com.calravia.yunketang.fragment.my;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

public class MyModel {
    public void getInfo(OkHttpUtils http){
        String url = Const.getHttpUrl("/api/Member/v1/membercenter");
        http.requestDataFromeGet(url);
    }
    public void getNoticecount(OkHttpUtils http){
        String url = Const.getHttpUrl("/api/Member/v1/mynoticecount");
        http.requestDataFromeGet(url);

    }
    public void getLoodUrl(OkHttpUtils http){
        // The from=shop query is appended after Const.getHttpUrl returns, whereas getShowShooping
        // passes its query inside the path argument.
        String url = Const.getHttpUrl("/api/Tools/v1/loadurl")+"?from=shop";
        http.requestDataFromeGet(url);
    }

    public void getShowShooping(OkHttpUtils http){
        String url = Const.getHttpUrl("/api/Platform/v1/ishide?t=0");
        http.requestDataFromeGet(url);
    }
}
