/*
 * Builds the member and order request URLs from Const.getHttpUrl paths with hand-made query
 * strings, and passes each one to the given OkHttpUtils. No method returns a result; replies are
 * handled wherever that OkHttpUtils delivers them.
 */
package com.calravia.yunketang.fragment.my.activity.member;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class MyMemberModel {
    /**
     * 会员购买
     * @param httputils
     */
    public void getMyMember(OkHttpUtils httputils){
        String resume = Const.getHttpUrl("/api/Order/v1/memberbuy");
        httputils.requestDataFromeGet(resume);
    }

    /**
     * 系列课会员
     * @param httputils
     */
    public void postUnifiedOrder(OkHttpUtils httputils, HashMap<String,Object> params){
        String resume = Const.getHttpUrl("/api/Order/v3/unifiedorder");
        httputils.rquestDataFromePostStr(resume,params,null);
    }

    /**
     * 系列课，单课，印采100支付
     * @param httputils
     */
    public void getSeriesOrder(OkHttpUtils httputils,int seriesId,int couponsId,int courseId,int style){
        // The style code decides which ids are added to the coursebuy query, with couponsId always
        // sent as from. For example, style 55 with seriesId -1 sends only from and courseId. A
        // style other than 4, 5, 3, 55 or 56 sends nothing.
        if(style==4){//印采100
            String resume = Const.getHttpUrl("/api/Order/v4/coursebuy")+"?from="+couponsId+"&&seriesId="+seriesId;
            httputils.requestDataFromeGet(resume);
        }else if(style==5){//系列课
            String resume = Const.getHttpUrl("/api/Order/v4/coursebuy")+"?from="+couponsId+"&&seriesId="+seriesId+"&&courseId="+courseId+"";
            httputils.requestDataFromeGet(resume);
        }else if(style==3){//答疑直播
            String resume = Const.getHttpUrl("/api/Order/v4/coursebuy")+"?from="+couponsId;
            httputils.requestDataFromeGet(resume);
        }else if(style==55){//系列课的单课
            if(seriesId==-1){//单课
                String resume = Const.getHttpUrl("/api/Order/v4/coursebuy")+"?from="+couponsId+"&&courseId="+courseId+"";
                httputils.requestDataFromeGet(resume);
            }else{
                String resume = Const.getHttpUrl("/api/Order/v4/coursebuy")+"?from="+couponsId+"&&seriesId="+seriesId+"&&courseId="+courseId+"";
                httputils.requestDataFromeGet(resume);
            }
        }else if(style==56){
           //直播课，直播系列课单个支付
            String resume = Const.getHttpUrl("/api/Order/v4/coursebuy")+"?from="+couponsId+"&&seriesId="+seriesId;
            httputils.requestDataFromeGet(resume);
        }

    }


    /**
     * 试听中心
     * @param httputils
     */
    public void getMemberCheck(OkHttpUtils httputils, int type){
        // The tab number goes out as from. MyMemberActivity asks for 1 on the first tab and 2 on
        // the second.
        String test = Const.getHttpUrl("/api/Member/v1/membercheck")+"?from="+type;
        httputils.requestDataFromeGet(test);
    }

    /**
     * 试听中心  答疑直播会员类别
     * @param httputils
     */
    public void getAnswerMemberCheck(OkHttpUtils httputils){
        String test = Const.getHttpUrl("/api/Spec/v1/services");
        httputils.requestDataFromeGet(test);
    }

    /**
     * 讲师团
     * @param httputils
     */
    public void getSmall(OkHttpUtils httputils){
        String test = Const.getHttpUrl("/api/Pay/v1/submit");
        httputils.requestDataFromeGet(test);
    }

    /**
     * 答疑直播
     * @param httputils
     */
    public void getPlayAnswer(OkHttpUtils httputils,HashMap<String,Object> params){
        String test = Const.getHttpUrl("/api/Order/v3/specbuy");
        httputils.rquestDataFromePostStr(test,params,null);

    }


}
