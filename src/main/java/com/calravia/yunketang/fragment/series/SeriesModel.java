/*
 * Builds the series index and banner list URLs and starts GET requests on the given OkHttpUtils,
 * whose callback the caller sets; the banner request adds from=4.
 */
package com.calravia.yunketang.fragment.series;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

public class SeriesModel {
    public void getSeroes(OkHttpUtils okHttpUtils) {
        String url=Const.getHttpUrl("/api/Course/v1/seriesindex");
        okHttpUtils.requestDataFromeGet(url);
    }
    public void getBanner(OkHttpUtils okHttpUtils) {
        String url=Const.getHttpUrl("/api/Course/v1/bannerlist")+"?from=4";
        okHttpUtils.requestDataFromeGet(url);
    }
}
