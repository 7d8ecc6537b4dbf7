/*
 * Wraps the course and membership endpoints. Each method builds a full URL with Const.getHttpUrl
 * and starts a POST or GET on the OkHttpUtils passed in. Nothing is returned, so the caller reads
 * the result through the callback it sets on that same instance.
 */
package com.calravia.yunketang.fragment.series.activity;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class SeriesCourseDetailsModel {

    //获取直播屏 列表
    public void getLiveHttp(OkHttpUtils instance, HashMap<String, Object> map){
        instance.rquestDataFromePostStr(Const.getHttpUrl("/api/Live/v1/getlist"),map,null);
    }

    //获取回放数据
    public void getRecordPlayHttp(OkHttpUtils instance, HashMap<String, Object> map){
        instance.rquestDataFromePostStr(Const.getHttpUrl("/api/Live/v2/getrecords"),map,null);
    }

    //系列课 接口
    public void getDetails(OkHttpUtils instance,String id){
        // The id is appended directly as the only query parameter.
        instance.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/seriesdetail")+"?id="+id);
    }

    //用户判断是否开通了会员
    public void postVid(OkHttpUtils instance, HashMap<String, Object> map){
        instance.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/checkistrue"),map,null);
    }

    //会员信息查询 接口
    public void getMemberCheck(OkHttpUtils instance,int From){
        // From goes through unchanged as the from query parameter; the presenter passes 2 after
        // loading replays.
        instance.requestDataFromeGet(Const.getHttpUrl("/api/Member/v1/membercheck")+"?from="+From);
    }

}
