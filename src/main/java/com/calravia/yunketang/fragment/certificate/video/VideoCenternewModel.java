/*
 * Builds the two certificate video GET requests on an OkHttpUtils supplied by the caller: the
 * video list for an id, and the watch check for a video and certificate. Results arrive through
 * that object's callback.
 */
package com.calravia.yunketang.fragment.certificate.video;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

public class VideoCenternewModel {
    public void getIsTrue(OkHttpUtils okHttpUtils, String vid, String certId) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Cert/v2/check") + "?vid=" + vid + "&&certId=" + certId);
    }

    public void getChildsList(OkHttpUtils okHttpUtils, String Id) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Cert/v1/videos") + "?id=" + Id);
    }
}
