/*
 * Builds endpoint URLs with Const.getHttpUrl and starts GET or string-body POST requests on an
 * OkHttpUtils instance passed in by the caller. Responses reach whatever callback the caller sets
 * on that instance.
 */
package com.calravia.yunketang.fragment.offline.activity.part;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class PartModel {
    public void getCoursearrange(OkHttpUtils okHttpUtils, int year, int VIPTYPE) {
        // Query values are joined into the URL as plain text.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/coursearrange") + "?type=" + year + "&v=" + VIPTYPE);
    }

    public void postOutCourseList(OkHttpUtils okHttpUtils, HashMap<String, Object> map, Boolean defult,
                                  View layout) {
        // When defult is true, layout is passed along with the post; otherwise null is passed.
        if (defult) {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/outcourselist"), map,layout);
        } else {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/outcourselist"), map,null);
        }
    }
    public void postMyOutCourseList(OkHttpUtils okHttpUtils, HashMap<String, Object> map, Boolean defult,
                                  View layout) {
        if (defult) {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/outcourselog"), map,layout);
        } else {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/outcourselog"), map,null);
        }
    }
    public void getOffinePlay(OkHttpUtils okHttpUtils, String id) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Order/v1/outsignup") + "?id=" + id);
    }
}
