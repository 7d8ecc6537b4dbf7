/*
 * Debug log lines under one tag.
 */
package com.calravia.yunketang.utils;

import android.util.Log;

public class LogUtils {

    public static void logDebug(String msg) {
        Log.d("yunketang", "" + msg);
    }
}
