/*
 * App facts (version, manifest meta-data, WeChat installed) and countdown text formats.
 */
package com.calravia.yunketang.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import java.util.Locale;

public class AppUtils {

    public static String getAppMetaData(Context context, String key) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = meta != null ? meta.get(key) : null;
            return value != null ? value.toString() : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void isShowNoMessage(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Milliseconds as days, hours, minutes and seconds, e.g. 90061000 -> "01天01时01分01秒".
     */
    public static String timeConversion(long millis) {
        long s = millis / 1000;
        return String.format(Locale.CHINA, "%02d天%02d时%02d分%02d秒", s / 86400, s % 86400 / 3600, s % 3600 / 60, s % 60);
    }

    /**
     * Milliseconds as hours:minutes:seconds, e.g. 5400000 -> "01:30:00".
     */
    public static String timeExamConversion(long millis) {
        long s = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }
}
