/*
 * Posts the paged collection request through the shared OkHttpUtils instance to the endpoint built
 * by Const.getHttpUrl. Only the first load passes the loading view to the request; later pages
 * pass null.
 */
package com.calravia.yunketang.fragment.my.activity.collect;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class MyCollectModel {
    public void postReviewList(OkHttpUtils instance, HashMap<String, Object> map, boolean isfirst, View spinKit) {
        if(isfirst){
            instance.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/mycoursefavoriite"), map, spinKit);
        }else{
            instance.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/mycoursefavoriite"), map, null);
        }
    }
}
