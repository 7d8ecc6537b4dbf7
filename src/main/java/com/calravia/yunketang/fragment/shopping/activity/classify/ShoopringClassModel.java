/*
 * Builds the shop's goods requests and hands them to OkHttpUtils. It sends a POST with the query
 * map for the category goods list, and GET requests that add or edit a cart good by appending its
 * id as the "id" query parameter. No method returns data.
 */
package com.calravia.yunketang.fragment.shopping.activity.classify;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

/** 商铺分类model
 */

public class ShoopringClassModel {
    public void postReviewList(OkHttpUtils okHttpUtils, HashMap<String, Object> hashMap, Boolean s, View view){
        // s decides whether view is passed to the list request. When s is false, null is passed
        // instead.
        if (s) {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Goods/v2/goodlist"), hashMap, view);//添加查询条件
        } else {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Goods/v2/goodlist"), hashMap, null);//添加查询条件
        }
    }

    /**
     * 添加到购物车
     * @param okHttpUtils
     * @param goodid
     */
    public void addCart(OkHttpUtils okHttpUtils,String goodid) {
        //id请求参数
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Goods/v1/addcart") + "?id=" + goodid);//添加购物车
    }

    /**减少商品
     * @param okHttpUtils
     * @param goodid
     */
    public void deleteCart(OkHttpUtils okHttpUtils,String goodid) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Goods/v1/editcart") + "?id=" + goodid);//减少购物车
    }

}
