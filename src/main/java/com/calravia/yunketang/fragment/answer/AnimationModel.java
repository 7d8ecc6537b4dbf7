/*
 * Sends the question-and-answer and live-status requests. Each method builds an endpoint through
 * Const.getHttpUrl and hands it, with any form map, to the passed OkHttpUtils. Nothing is
 * returned, so responses must be picked up wherever that OkHttpUtils instance delivers them. The
 * list methods take a flag that decides whether the refresh view goes with the request, and no
 * state is kept between calls.
 */
package com.calravia.yunketang.fragment.answer;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

/**
 * 问答接口
 */
public class AnimationModel {

    /**
     * 获取问题列表
     *
     * @param okHttpUtils
     * @param map
     * @param mIsPinnedRefresh
     * @param mRefreshScrollView
     */
    public void postAnimation(OkHttpUtils okHttpUtils, HashMap<String, Object> map, final boolean mIsPinnedRefresh,
                              View mRefreshScrollView) {

        // Only a pinned refresh passes the scroll view along, and otherwise null is passed in its
        // place.
        if (mIsPinnedRefresh) {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Question/v1/questionlist"), map, mRefreshScrollView);
        } else {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Question/v1/questionlist"), map, null);
        }
    }

    /**
     *  添加收藏
     * @param okHttpUtils
     * @param map
     */
    public void postAddFavorite(OkHttpUtils okHttpUtils, HashMap<String, Object> map) {

        // Always posted with a null view, since adding a favorite is not tied to a refresh
        // control.
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Question/v1/addfavorite"), map, null);
    }
    /**
     * 添加点赞
     */
    public void postAgree(OkHttpUtils okHttpUtils, HashMap<String, Object> map) {

        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Question/v1/addagree"), map, null);
    }
    /**
     *     积分列表
     */
    public void getScore(OkHttpUtils okHttpUtils,int type,int top) {

        // Parameters go in the query string, so type 2 and top 10 give a path ending in
        // scorelist?type=2&top=10.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Question/v1/scorelist") + "?type=" + type+"&top="+top);
    }

    /**
     * 删除问题接口
     */
    public void getDel(OkHttpUtils okHttpUtils,String id) {

        // The id is appended as given, so an id of 15 produces a path ending in delquestion?id=15.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Question/v1/delquestion") + "?id=" + id);
    }

    /**
     *  我的收藏
     * @param okHttpUtils
     * @param map
     * @param mIsPinnedRefresh
     * @param mRefreshScrollView
     */
    public void postMyFavorite(OkHttpUtils okHttpUtils, HashMap<String, Object> map, final boolean mIsPinnedRefresh,
                              View mRefreshScrollView) {

        // Same pinned-refresh switch as postAnimation, sent to the favorites endpoint.
        if (mIsPinnedRefresh) {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Question/v1/myfavorite"), map, mRefreshScrollView);
        } else {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Question/v1/myfavorite"), map, null);
        }
    }

    /**
     * 我的评论
     * @param okHttpUtils
     * @param map
     * @param mIsPinnedRefresh
     * @param mRefreshScrollView
     */

    public void  postMyComment(OkHttpUtils okHttpUtils,HashMap<String, Object> map,final boolean mIsPinnedRefresh,
                               View mRefreshScrollView){
        // This endpoint uses the v2 path, while the other question endpoints here use v1.
        if(mIsPinnedRefresh){
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Question/v2/mycomment"), map, mRefreshScrollView);
        }else{
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Question/v2/mycomment"), map, null);
        }

    }

    /**
     * 直播健康状态接口
     */

    public void  getHealthy(OkHttpUtils okHttpUtils){

        // A plain GET with no parameters and no form map.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Live/Healthy"));
    }
}
