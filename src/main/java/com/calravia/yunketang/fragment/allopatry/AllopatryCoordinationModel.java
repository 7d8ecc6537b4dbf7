/*
 * Issues GET requests for the layers and message-count endpoints on an OkHttpUtils supplied by the
 * caller, whose callback receives the response.
 */
package com.calravia.yunketang.fragment.allopatry;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

public class AllopatryCoordinationModel {

    public void getCity(OkHttpUtils mhttp) {
        mhttp.requestDataFromeGet(Const.getHttpUrl("/api/Work/v1/layers"));
    }

    public void msgCount(OkHttpUtils mhttp) {
        mhttp.requestDataFromeGet(Const.getHttpUrl("/api/Work/v1/msgcount"));

    }
}
