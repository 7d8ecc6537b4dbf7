/*
 * Keeps the signed-in account: the login reply as JSON under "loginJson" (read back at start-up)
 * and its token under "Token".
 */
package com.calravia.yunketang.utils;

import android.content.Context;

import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.httpinfo.LoginInfo;
import com.google.gson.Gson;

public class SaveToShared {

    public static void saveData(Context context, LoginInfo loginInfo) {
        SharedPreferencesUtils sp = new SharedPreferencesUtils(context);
        sp.setParam("loginJson", new Gson().toJson(loginInfo));
        if (loginInfo.getData() != null) sp.setParam("Token", loginInfo.getData().getToken());
    }
}
