/*
 * A "yyyy-MM-dd HH:mm[:ss]" time as how long ago it was; older than 30 days (or unreadable) as given.
 */
package com.calravia.yunketang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeHelp {

    public static String Time(String time) {
        if (time == null) return "";
        try {
            long minutes = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time.replace('T', ' ')).getTime()) / 60000;
            if (minutes < 1) return "刚刚";
            if (minutes < 60) return minutes + "分钟前";
            if (minutes < 24 * 60) return minutes / 60 + "小时前";
            if (minutes < 30 * 24 * 60) return minutes / (24 * 60) + "天前";
        } catch (ParseException ignored) {
        }
        return time;
    }
}
