/*
 * Builds endpoint URLs with Const.getHttpUrl and starts GET or POST requests on the OkHttpUtils
 * instance the caller passes in. No method here returns data, so results arrive however that
 * instance reports them.
 */
package com.calravia.yunketang.fragment.mustanswer;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class MustAnswerModel {

    public void getHealthy(OkHttpUtils okHttpUtils) {
        String strURL = Const.getHttpUrl("/api/Live/Healthy");
        okHttpUtils.requestDataFromeGet(strURL);
    }
	//必多必答首页
	public void getMustAnswerPage(OkHttpUtils okHttpUtils) {
		String strURL = Const.getHttpUrl("/api/Spec/v2/index");
		okHttpUtils.requestDataFromeGet(strURL);
	}
	//精品
	public void postReviewList(OkHttpUtils okHttpUtils, HashMap<String, Object> map, boolean isShow, View view) {
		String strURL = Const.getHttpUrl("/api/Spec/v2/pullmore");
		// The view goes to the POST call only when isShow is true. Otherwise null is passed in its
		// place.
		if (isShow) {
			okHttpUtils.rquestDataFromePostStr(strURL, map, view);
		} else {
			okHttpUtils.rquestDataFromePostStr(strURL, map, null);
		}
	}
	//是否有权限接口
	public void getSeriesauth(OkHttpUtils okHttpUtils, String id, int position) {
		// id is appended as the "id" query value, and the position argument is sent as the "from"
		// value.
		String strURL = Const.getHttpUrl("/api/Spec/v1/auth")+"?id="+id+"&&from="+position;
		okHttpUtils.requestDataFromeGet(strURL);
	}

	//个人信息
	public void getInfo(OkHttpUtils okHttpUtils) {
		String strURL = Const.getHttpUrl("/api/Member/v1/membercenter");
		okHttpUtils.requestDataFromeGet(strURL);
	}

}
