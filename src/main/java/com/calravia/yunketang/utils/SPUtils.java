/*
 * Search history of the course searches, kept like SPSeriesUtils keeps the series one: keywords and
 * their values as two comma lists, read back newest first, at most six.
 */
package com.calravia.yunketang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Collections;

public class SPUtils {
    private final SharedPreferences settings;

    private SPUtils(Context context) {
        settings = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    /**
     * A keyword already in the history is not added again.
     */
    public void save(String keyWord, String keyWordValue) {
        String history = settings.getString("history", "");
        if (("," + history).contains("," + keyWord + ",")) return;
        settings.edit().putString("history", history + keyWord + ",")
                .putString("historyvalue", settings.getString("historyvalue", "") + keyWordValue + ",").commit();
    }

    public String[] getHistoryList() {
        return newest(settings.getString("history", ""));
    }

    public String[] getHistoryValueList() {
        return newest(settings.getString("historyvalue", ""));
    }

    private static String[] newest(String list) {
        String[] split = list.isEmpty() ? new String[0] : list.split(",");
        Collections.reverse(Arrays.asList(split));
        return split.length > 6 ? Arrays.copyOf(split, 6) : split;
    }

    public void cleanHistory() {
        settings.edit().clear().commit();
    }
}
