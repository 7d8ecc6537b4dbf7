/*
 * Builds the GET URLs for item details and for adding to the cart, by id or by id and quantity.
 */
package com.calravia.yunketang.fragment.shopping.activity.details;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

public class ShooppingBookTotalDetailsModel {


    /**
     * These methods only start requests; the responses are handled by whoever owns the OkHttpUtils
     * instance passed in.
     */
    public void getDetails(OkHttpUtils okhttp,String id){
        okhttp.requestDataFromeGet(Const.getHttpUrl("/api/Goods/v2/detail")+"?id="+id);
    }

    public void addCart(OkHttpUtils okhttp,String id){
        okhttp.requestDataFromeGet(Const.getHttpUrl("/api/Goods/v1/addcart")+"?id="+id);
    }


    public void addCartNum(OkHttpUtils okhttp,String id,int num){
        okhttp.requestDataFromeGet(Const.getHttpUrl("/api/Goods/v1/addcartbynum")+"?id="+id+"&&num="+num);
    }

}
