/*
 * Builds and starts the GET request for course schedules.
 */
package com.calravia.yunketang.fragment.offline.activity.paiqi;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

public class SchedulingModel {
    public void getCoursearrange(OkHttpUtils okHttpUtils,int type, int v) {
        String url;
        url = Const.getHttpUrl("/api/Course/v1/coursearrange");
        // The arguments become query parameters, so type 0 and v 1 give coursearrange?type=0&v=1.
        // The response goes to whatever callback the caller sets on okHttpUtils.
        okHttpUtils.requestDataFromeGet(url + "?type=" + type + "&v=" + v);
    }
}
