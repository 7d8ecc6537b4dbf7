/*
 * Issues the details GET request on a caller-supplied OkHttpUtils, on which the caller sets the
 * reply callback.
 */
package com.calravia.yunketang.fragment.offline.activity.details;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

public class OffineDetailsModel {

    public void getOffineDetails(OkHttpUtils okHttpUtils, String Id) {
        // Id is appended as it is, without encoding; a null Id becomes the text null in the query.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/outcourseinfo") + "?id=" + Id);

    }

}
