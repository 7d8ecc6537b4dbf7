/*
 * Builds GET URLs for the certificate screen and hands each to the given OkHttpUtils, which
 * performs the request; no method returns data itself.
 */
package com.calravia.yunketang.fragment.certificate;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

public class CertificateModel {

    public void getHealthy(OkHttpUtils httpUtils) {   //  轮播图带下面的课程
        httpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Live/Healthy"));

    }

    public void getHeGuiShiList(OkHttpUtils httpUtils) {   // 合规师列表
        httpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Cert/v1/list"));
    }

    public void getIsTrue(OkHttpUtils httpUtils,String liveId,int type) {   // 判断是否可以进入直播
        // liveId and type are appended as given, with no encoding; for example id 7 and type 2 end
        // in ?id=7&&from=2.
        httpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Cert/v1/check")+"?id="+liveId+"&&from="+type);
    }

}
