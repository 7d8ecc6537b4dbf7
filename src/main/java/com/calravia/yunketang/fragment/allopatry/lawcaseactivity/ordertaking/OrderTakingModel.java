/*
 * Starts the GET request for the order taker's details by id; the caller attaches the response
 * callback to the same OkHttpUtils.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.ordertaking;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

public class OrderTakingModel {


    /**
     * 接单人详情
     */
    public void getDetails(OkHttpUtils okHttpUtils, String id) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Work/v1/layerdetail") + "?id=" + id + "&&from=0");

    }


}
