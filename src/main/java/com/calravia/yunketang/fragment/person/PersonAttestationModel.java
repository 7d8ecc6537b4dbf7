/*
 * Builds the request URLs for the talent pages and sends them through the given OkHttpUtils;
 * results come back through that object, not as return values.
 */
package com.calravia.yunketang.fragment.person;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class PersonAttestationModel {

    public void getBanner(OkHttpUtils call, String id) {
        // The id is added to the query string as it stands.
        call.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/seriesdetail")+ "?" + "id" + "=" + id);
    }

    public void getMainPerson(OkHttpUtils call){
        call.requestDataFromeGet(Const.getHttpUrl("/api/Talent/v1/main"));
    }

    public void getPersonList(OkHttpUtils call, HashMap<String,Object> hashMap, boolean isSpin, View spin_kit){
        // isSpin decides whether spin_kit goes along with the request; otherwise null is sent in
        // its place.
        if (isSpin){
            call.rquestDataFromePostStr(Const.getHttpUrl("/api/Talent/v1/getlist"),hashMap,spin_kit);
        }else {
            call.rquestDataFromePostStr(Const.getHttpUrl("/api/Talent/v1/getlist"),hashMap,null);
        }
    }

    public void getHealthy(OkHttpUtils okHttpUtils){
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Live/Healthy"));
    }
}
