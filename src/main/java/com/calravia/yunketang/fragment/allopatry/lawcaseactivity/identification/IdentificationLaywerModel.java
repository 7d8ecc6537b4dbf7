/*
 * Sends the lawyer certification parameters as a POST to the layerauth endpoint through
 * OkHttpUtils.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.identification;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class IdentificationLaywerModel {

    /**
     * spin_kit is passed only when isMutil is true; otherwise null goes in its place.
     */
    public void getPersonList(OkHttpUtils okHttpUtils, HashMap<String, Object> params, boolean isMutil, View spin_kit) {
        if (isMutil) {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/layerauth"), params, spin_kit);
        } else {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/layerauth"), params, null);
        }
    }
}
