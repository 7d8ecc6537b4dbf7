/*
 * Posts the request parameters to the lawyer learning-total endpoint, using the caller's
 * OkHttpUtils; the result arrives through that object's callback.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.cerfition;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class LawyerCertificationModel  {

    public void postCredentials(OkHttpUtils okHttpUtils, HashMap<String, Object> params){
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/lawyerlearntotal"),params, null);
    }
}
