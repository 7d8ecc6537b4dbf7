/*
 * Issues the HTTP requests for the AddLaywer screen through a caller-supplied OkHttpUtils; the
 * caller attaches that helper's callback to receive the reply.
 */
package com.calravia.yunketang.fragment.allopatry.activity.addlaywer;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class AddLaywerModel {

    public void getPersonList(OkHttpUtils OkHttpUtil, HashMap<String,Object> info, boolean usView ,View view){
        // Both branches post the same map to the same endpoint; usView only decides whether the
        // view reaches the HTTP helper.
        if(usView){
            OkHttpUtil.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/layersubmit"),info,view);

        }else{
            OkHttpUtil.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/layersubmit"),info,null);

        }

    }

    public void getDetails(OkHttpUtils OkHttpUtil,String id){
        OkHttpUtil.requestDataFromeGet(Const.getHttpUrl("/api/Work/v1/layerdetail")+"?id="+id+"&&from=2");

    }
}
