/*
 * Posts the withdrawal parameter map to the withdraw endpoint through the given OkHttpUtils, with
 * null as the third argument.
 */
package com.calravia.yunketang.fragment.my.activity.withdraw;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;

import java.util.HashMap;

public class WithdrawModel {
    public void postWithdrawHttp(OkHttpUtils mhttp, HashMap<String, Object> params) {
        mhttp.rquestDataFromePostStr(Const.getHttpUrl("/api/Member/v1/withdraw"), params, null);
    }
}
