/*
 * Sends the network requests for the case-list screen. The list is fetched by POST with a
 * parameter map, and the check is fetched by GET with its source passed as the "from" query value.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.lawcase;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class LawcaseTypeModel {
    public void getCaseList( OkHttpUtils okUtils,HashMap<String, Object> hashMap, boolean is, View spinkit) {
        // When the flag is false, null is passed instead of the spinner, so no loading view is
        // tied to the request.
        if(is){
            okUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/caselist"),hashMap,spinkit);
        }else{
            okUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/caselist"),hashMap,null);
        }
    }
    public void getCheckLaywer(OkHttpUtils okUtils,int fromwere) {
        okUtils.requestDataFromeGet(Const.getHttpUrl("/api/Work/v1/checklayerstate")+"?from="+fromwere);
    }
}
