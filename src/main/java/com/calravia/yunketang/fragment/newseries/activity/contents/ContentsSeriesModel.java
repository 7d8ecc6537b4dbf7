/*
 * Posts the review map to the submitappraise endpoint. show only decides whether spin_kit or null
 * is handed to the request utility; the URL and the map are the same either way.
 */
package com.calravia.yunketang.fragment.newseries.activity.contents;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class ContentsSeriesModel {

    public void getPersonList(OkHttpUtils utils, HashMap<String,Object> Map, boolean show,View spin_kit) {
        if (show){
            utils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/submitappraise"), Map,spin_kit);
        }else {
            utils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/submitappraise"), Map,null);
        }

    }

}
