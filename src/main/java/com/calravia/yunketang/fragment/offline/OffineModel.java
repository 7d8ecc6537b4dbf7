/*
 * Builds API URLs from Const.getHttpUrl and sends each one as a GET request through the caller's
 * OkHttpUtils instance; these methods return nothing themselves.
 */
package com.calravia.yunketang.fragment.offline;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

public class OffineModel {
    //健康检查
    public void getHealthy(OkHttpUtils okHttpUtils) {
        String url = Const.getHttpUrl("/api/Live/Healthy");
        okHttpUtils.requestDataFromeGet(url);
    }

    //获取首页内容
    public void getMainPerson(OkHttpUtils okHttpUtils, int platform, int typeid) {
        String url = Const.getHttpUrl("/api/Course/v1/outlineindex");
        // Example: platform 0 and typeid 1 give the query ?type=0&v=1.
        url += "?type=" + platform + "&v=" + typeid;

        okHttpUtils.requestDataFromeGet(url);
    }

}
