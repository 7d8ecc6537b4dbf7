/*
 * App-wide session state and flags, and the backend address: getHttpUrl puts the base URL (system
 * property backend.url, else the string resource backend_url) in front of an API path; mapUrl sends
 * the fixed hosts the screens name (ending in ".example") to that backend too.
 */
package com.calravia.yunketang.consts;

import com.calravia.yunketang.R;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.httpinfo.LoginInfo;

import okhttp3.HttpUrl;

public class Const {

    public enum LoginStateEnum {LOGIN, NOLOGIN}

    public static LoginStateEnum LoginState = LoginStateEnum.NOLOGIN;
    public static String TOKEN = "";
    public static String LoginId = "";
    public static LoginInfo loginInfo;
    /**
     * "login" once the start page has opened the app.
     */
    public static String OPENAPP = "";
    public static boolean isSign, isPerson, isLawyer, isLawyerfragment, isplaychange;
    public static int phonewidth, phoneheight;
    /**
     * Bottom bar titles of the fifth and third tab.
     */
    public static String Dw5name = "", threepositionTitle = "";
    /**
     * Live SDK viewer id and app credentials; none are configured.
     */
    public static String userId = "", appId = "", appSecert = "";

    public static String getHttpUrl(String path) {
        String base = System.getProperty("backend.url");
        if (base == null || base.isEmpty()) base = BaseApplication.getApplication().getString(R.string.backend_url);
        return base + path;
    }

    /**
     * A URL whose host ends in ".example" becomes the backend base + its path and query; any other is returned as is.
     */
    public static String mapUrl(String url) {
        HttpUrl u = url == null ? null : HttpUrl.parse(url);
        if (u == null || !u.host().endsWith(".example")) return url;
        String q = u.encodedQuery();
        return getHttpUrl(u.encodedPath() + (q == null ? "" : "?" + q));
    }
}
