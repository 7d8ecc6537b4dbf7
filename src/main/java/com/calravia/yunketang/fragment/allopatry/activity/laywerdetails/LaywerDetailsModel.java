/*
 * Builds the layerdetail GET address for an id, with from fixed at 0, and hands it to the supplied
 * OkHttpUtils.
 */
package com.calravia.yunketang.fragment.allopatry.activity.laywerdetails;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

public class LaywerDetailsModel {

    public void getDetails(OkHttpUtils utils, String id) {
        String url = Const.getHttpUrl("/api/Work/v1/layerdetail");
        url = url + "?id=" + id + "&&from=0";
        utils.requestDataFromeGet(url);
    }
}
