/*
 * Posts the paging parameters to the vip records endpoint through the given OkHttpUtils,
 * forwarding view only when isview is true and null otherwise; the presenter handles the reply.
 */
package com.calravia.yunketang.fragment.my.activity.playrecord;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

/**
 * 充值记录
 */

public class PlayRecordModel {

    public void postPlayRecord(OkHttpUtils okHttpUtils, HashMap<String, Object> params, boolean isview, View view){
        if(isview){
            okHttpUtils.rquestDataFromePostStr( Const.getHttpUrl("/api/Order/v2/viprecords"), params,view);
        }else {
            okHttpUtils.rquestDataFromePostStr( Const.getHttpUrl("/api/Order/v2/viprecords"), params,null);
        }
    }

}
