/*
 * Builds the detail endpoint URL, adds the item id as raw query text, and starts a GET on the
 * given OkHttpUtils.
 */
package com.calravia.yunketang.fragment.person.activity.details;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

public class PersonDetailsModel{
    public void getIdDetails(OkHttpUtils okHttpUtils, String itemid){
        String requestAction="/api/Talent/v1/detail";
        String mid=itemid;
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl(requestAction)+"?id="+mid);
    }
}
