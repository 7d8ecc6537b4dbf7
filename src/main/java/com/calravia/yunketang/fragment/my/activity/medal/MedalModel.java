/*
 * Issues a GET request for the member's learning-level data to the learnlevel endpoint through the
 * supplied OkHttpUtils.
 */
package com.calravia.yunketang.fragment.my.activity.medal;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

public class MedalModel {
    public void getMedal(OkHttpUtils okhttputils){
        okhttputils.requestDataFromeGet(Const.getHttpUrl("/api/Member/v1/learnlevel"));
    }
}
