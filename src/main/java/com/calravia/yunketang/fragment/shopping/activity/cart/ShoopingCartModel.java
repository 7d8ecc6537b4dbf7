/*
 * Builds the cart API requests and hands them to the given OkHttpUtils; the caller sets the result
 * callback on that same instance. Loading the list is a POST with paging params. Every other
 * action is a GET, with the cart id appended as a query value.
 */
package com.calravia.yunketang.fragment.shopping.activity.cart;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class ShoopingCartModel {
    public void postReviewList(OkHttpUtils okHttpUtils, HashMap<String, Object> params, Boolean isCheck, View view) {
        // The view is passed to the request only when isCheck is true; otherwise null goes in its
        // place, with the same URL and params.
        if(isCheck){
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Goods/v1/cartlist"), params,view);
        }else{
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Goods/v1/cartlist"), params, null);
        }

    }

    public void deleteCart(OkHttpUtils okHttpUtils, String id) {
        // delcart and checkgood take the value as "ids", while addcart and editcart use "id"; the
        // string is appended as given, without encoding.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Goods/v1/delcart")+"?ids="+id);
    }

    public void addCart(OkHttpUtils okHttpUtils, String id) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Goods/v1/addcart")+"?id="+id);
    }

    public void editorCart(OkHttpUtils okHttpUtils, String id) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Goods/v1/editcart")+"?id="+id);
    }

    public void allCheckCart(OkHttpUtils okHttpUtils) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Goods/v1/checkall"));
    }

    public void allUnCheckCart(OkHttpUtils okHttpUtils) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Goods/v1/uncheckall"));
    }

    public void CheckCartGoods(OkHttpUtils okHttpUtils, String id) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Goods/v1/checkgood")+"?ids="+id);
    }
}
