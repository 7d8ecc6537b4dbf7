/*
 * Timestamps to and from "yyyy-MM-dd" text, or "yyyy-MM-dd HH:mm" when precise.
 */
package com.calravia.yunketang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    private static SimpleDateFormat format(boolean precise) {
        return new SimpleDateFormat(precise ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.CHINA);
    }

    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return format(isPreciseTime).format(new Date(timestamp));
    }

    /**
     * Returns 0 for text that does not start with the format.
     */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        try {
            return format(isPreciseTime).parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
