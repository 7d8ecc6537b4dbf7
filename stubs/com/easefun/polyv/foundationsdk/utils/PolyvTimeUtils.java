// Stand-in for the Polyv foundation SDK's PolyvTimeUtils (com.easefun.polyv): milliseconds as mm:ss, or hh:mm:ss
// from one hour on.
package com.easefun.polyv.foundationsdk.utils;

import java.util.Locale;

public class PolyvTimeUtils {
    public static String generateTime(long millis) {
        long s = Math.max(0, millis / 1000);
        return s >= 3600 ? String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
