/*
 * Builds request URLs for the recorded-course screen and starts them on the OkHttpUtils instance
 * it is given. It never reads responses, so the caller attaches its callback to that same
 * instance. GET requests carry their values in the query string, and the watch-time and favorite
 * POSTs hand the caller's parameter map to rquestDataFromePostStr.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.mustLive;

import android.text.TextUtils;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class MustLiveModel {
  //1.获取单条录播推荐课程详情****************
public void getDianBoLive(OkHttpUtils instance, String id,int from) {
    String url= Const.getHttpUrl("/api/Spec/v1/courseinfo")+"?id="+id+"&from="+from;
    instance.requestDataFromeGet(url);
}
    //2.获取录播对应相同系列的课程详情****************
    public void getSameList(OkHttpUtils instance,String id,int from,String reffer) {

        String url=null;
        // A null or empty reffer sends reffer=0. "2" switches to the separate lawyersamecourse
        // endpoint, which sends only the id. Any other value sends reffer=1.
        if(TextUtils.isEmpty(reffer)){
            //正常的录播
            url=Const.getHttpUrl("/api/Course/v2/samecourse")+"?id="+id+"&from="+from+"&reffer=0";
        }else{
            if(reffer.equals("2")){
                //律师服务的课程
                url=Const.getHttpUrl("/api/Course/v1/lawyersamecourse")+"?id="+id;
            }else{
                url=Const.getHttpUrl("/api/Course/v2/samecourse")+"?id="+id+"&from="+from+"&reffer=1";
            }
        }
        instance.requestDataFromeGet(url);
    }
    //3.终端上报看课时间
    public void postVideoTime(OkHttpUtils instance,HashMap<String, Object> params) {
        String url=Const.getHttpUrl("/api/Spec/v1/submitvideotime");
        instance.rquestDataFromePostStr(url,params,null);
    }

    //4.课程收藏接口
    public void postFavor(OkHttpUtils instance, HashMap<String, Object> params) {
        String url=Const.getHttpUrl("/api/Course/v1/addcoursefavorite");
        instance.rquestDataFromePostStr(url,params,null);
    }
    //获取播放的录播视频
    public void getSeriesauth(OkHttpUtils instance, String vid, int openNet) {
        // The third argument becomes the from query value; the presenter passes its own from
        // argument into this slot.
        String url=Const.getHttpUrl("/api/Spec/v1/auth")+"?id="+vid+"&&from="+openNet;
        instance.requestDataFromeGet(url);
    }
    //是否购买
    public void getisBug(OkHttpUtils instance, String id) {
        String url=Const.getHttpUrl("/api/Spec/v1/isbuy")+"?id="+id;
        instance.requestDataFromeGet(url);
    }
}
