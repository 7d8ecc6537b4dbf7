/*
 * Sends the points-log request to the integrallog endpoint through the OkHttpUtils instance it is
 * given.
 */
package com.calravia.yunketang.fragment.my.activity.jifen;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class IntegralModel {

    /**
     * @describe 请求积分
     *
     */
    public void postReviewList(OkHttpUtils mOkUtils, HashMap<String, Object> params,
                               boolean first, View refresh) {

        // Only the first load passes the spinner view to the request; later pages pass null, so no
        // spinner is tied to them.
        if(first){
            mOkUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Goods/v1/integrallog"), params,
                    refresh);
        }else {
            mOkUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Goods/v1/integrallog"), params,
                    null);
        }
    }



}
