/*
 * Issues the GET for the lawyer centre data on a caller-supplied OkHttpUtils, whose callback
 * receives the response.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.fragment.lawyermy;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

public class LawyerMyModel {

    public LawyerMyModel() {

    }

    public void getInfo(OkHttpUtils okHttpUtils) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Member/v1/lawyercenter"));
    }

}
