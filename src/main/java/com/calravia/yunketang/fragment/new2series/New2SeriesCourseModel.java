/*
 * Builds URLs for the series index, the health check and the play check with Const.getHttpUrl,
 * then sends them through the OkHttpUtils passed in. Nothing is returned here.
 */
package com.calravia.yunketang.fragment.new2series;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class New2SeriesCourseModel {

    /**
     * 获取系列数据
     */
    public void  getSeriesList(OkHttpUtils okHttpUtils){
        String url = Const.getHttpUrl("/api/Course/v3/seriesindex");
        okHttpUtils.requestDataFromeGet(url);
    }

    /**
     * 获取权限
     */
    public void  getHealthy(OkHttpUtils okHttpUtils){
        String url = Const.getHttpUrl("/api/Live/Healthy");
        okHttpUtils.requestDataFromeGet(url);
    }

    /**
     * 检查是否可以播放
     */
    public void  postVid(OkHttpUtils okHttpUtils, HashMap<String,Object> map){
        String url = Const.getHttpUrl("/api/Member/v1/checkistrue");
        // Only the check is sent by POST; the other two requests use GET.
        okHttpUtils.rquestDataFromePostStr(url,map,null);
    }
}
