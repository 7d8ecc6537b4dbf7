/*
 * Builds the two request URLs and hands them to the OkHttpUtils instance the caller owns. Results
 * return through whatever callback the caller sets on that instance.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.consultfile;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class ConsultFileModel {

    // 请求参数：Province,City,OrderType,ArchivesType,NowFiles,Content,ContactMember,ContactPhone
    public void submitOrder(OkHttpUtils okHttpUtil, HashMap<String,Object> map, boolean isRecal, View v){
        // When isRecal is false the view argument is replaced by null, so v is used only on the
        // recall path.
        if (isRecal){
            okHttpUtil.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/submitorder"),map,v);
        }else {
            okHttpUtil.rquestDataFromePostStr(Const.getHttpUrl("/api/Work/v1/submitorder"),map,null);
        }
    }

    /*
* 获取类型列表
* */
    public void getOption(OkHttpUtils okHttpUtil, int from){
        // The int from is appended as a plain query parameter, for example "?from=3".
        okHttpUtil.requestDataFromeGet(Const.getHttpUrl("/api/Work/v1/getoption")+"?from="+from);
    }
}
