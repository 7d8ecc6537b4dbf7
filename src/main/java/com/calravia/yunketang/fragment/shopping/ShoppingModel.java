/*
 * Builds the shop endpoint addresses through Const.getHttpUrl and starts each request on the
 * OkHttpUtils the caller supplies. Results come back only through the callback the caller then
 * sets on that same instance.
 */
package com.calravia.yunketang.fragment.shopping;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class ShoppingModel {

    public void getHealthy(final OkHttpUtils okHttpUtils) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Live/Healthy"));
    }

    public void getMainHomePage(final OkHttpUtils okHttpUtils) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Goods/v1/shopindex"));
    }

    public void getBanner(final OkHttpUtils okHttpUtils) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/bannerlist"));
    }
    /**
     * The page map is sent as the POST body; the third argument is always null here.
     */
    public void postShopping(final OkHttpUtils okHttpUtils, HashMap<String,Object>datamap) {
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Goods/v1/gettypelist"),datamap,null);
    }
}
