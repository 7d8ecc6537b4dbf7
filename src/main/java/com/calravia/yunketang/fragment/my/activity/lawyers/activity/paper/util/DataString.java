/*
 * Time stamp sent as CreateTime with each saved exam answer.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataString {
    public static String getCurrentDataTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
