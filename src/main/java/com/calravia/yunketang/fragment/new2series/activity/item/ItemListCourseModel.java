/*
 * Sends the series-course request to one fixed API path. The view is passed to OkHttpUtils only
 * when isVisible is true and null is sent otherwise, so the two branches differ only in that
 * argument.
 */
package com.calravia.yunketang.fragment.new2series.activity.item;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class ItemListCourseModel {

    public void postLearnVideo(OkHttpUtils OkHttpUtil, HashMap<String, Object> map, boolean isVisible, View view) {
        if (isVisible == true) {
            OkHttpUtil.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/seriescourses"), map, view);
        } else {
            OkHttpUtil.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/seriescourses"), map, null);
        }
    }
}
