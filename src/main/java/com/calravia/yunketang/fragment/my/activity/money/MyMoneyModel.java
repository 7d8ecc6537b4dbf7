/*
 * Sends the two wallet-screen requests through the given OkHttpUtils: a GET for the wallet and a
 * POST carrying the paging parameters for the promotion list. Handling the responses is left to
 * the caller.
 */
package com.calravia.yunketang.fragment.my.activity.money;

import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class MyMoneyModel {
    public MyMoneyModel() {
    }

    public void getMoney(OkHttpUtils okHttpUtils) {
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Member/v1/walletcenter"));
    }

    public void postPromoList(OkHttpUtils okHttpUtils, HashMap<String, Object> parms, boolean isTure, View progressbar) {
        // isTure decides whether the progress view is passed on; when it is false, null is passed
        // whatever progressbar holds.
        if (isTure) {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/promolist"), parms, progressbar);
        } else {
            okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/promolist"), parms, null);
        }
    }
}
