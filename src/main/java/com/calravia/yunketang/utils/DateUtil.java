/*
 * The current time as "yyyy-MM-dd HH:mm" and the minutes between two such times.
 */
package com.calravia.yunketang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    public static String getCurrentTime() {
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(new Date());
    }

    /**
     * Whole minutes from start to end, e.g. ("2020-12-12 12:00", "2020-12-12 13:30") -> "90".
     */
    public static String getDisTime(String start, String end) {
        SimpleDateFormat f = new SimpleDateFormat(FORMAT, Locale.CHINA);
        try {
            return String.valueOf((f.parse(end).getTime() - f.parse(start).getTime()) / 60000);
        } catch (ParseException e) {
            return "0";
        }
    }
}
