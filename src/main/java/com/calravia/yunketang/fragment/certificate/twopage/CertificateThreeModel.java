/*
 * Sends a GET request for the children of a certificate id, passing the id as the "id" query
 * parameter; the reply arrives through the OnCallBack set on the same OkHttpUtils.
 */
package com.calravia.yunketang.fragment.certificate.twopage;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

/**
 * @description: 定型课程
 **/

public class CertificateThreeModel {

    public void getChildsList(OkHttpUtils okhttputils, String id) {
        String url = Const.getHttpUrl("/api/Cert/v1/childs") + "?id=" + id;
        okhttputils.requestDataFromeGet(url);
    }
}
