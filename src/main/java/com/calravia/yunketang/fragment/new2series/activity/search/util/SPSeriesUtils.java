/*
 * Wraps two SharedPreferences files: a typed key-value store named by FILE_NAME, and a search
 * history kept in series_search_history. getInstance must run first, because it stores the context
 * that the history methods use and opens the static sp that put and get read. History is stored as
 * two strings with a comma after each entry: keywords under history and their values under
 * historyvalue. Both are written together, so entries at the same index belong together. The list
 * getters return entries newest first, at most six.
 */
package com.calravia.yunketang.fragment.new2series.activity.search.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SPSeriesUtils {
    /**
     * Built eagerly as a singleton; every caller shares it, together with the static sp and
     * mContext.
     */
    private static SPSeriesUtils instance = new SPSeriesUtils();
    public static Context mContext;
    public static final String FILE_NAME = "seriesmaigoo";

    private SPSeriesUtils() {
    }

    private static SharedPreferences sp;

    /**
     * mContext is overwritten on every call, but sp is opened only once, from the application
     * context, so later contexts do not change which store it reads.
     */
    public static SPSeriesUtils getInstance(Context context) {
        mContext = context;

        if (sp == null) {
            sp = context.getApplicationContext().getSharedPreferences(FILE_NAME,
                    Context.MODE_PRIVATE);
        }

        return instance;
    }

    /**
     * 存储
     *
     * @param key
     * @param value
     */
    public void put(String key, Object value) {


        // Only Integer, String, Boolean, Float and Long values are written; any other type, null
        // included, is dropped without error. apply writes in the background.
        if (value instanceof Integer) {
            sp.edit().putInt(key, (Integer) value).apply();
        } else if (value instanceof String) {
            sp.edit().putString(key, (String) value).apply();
        } else if (value instanceof Boolean) {
            sp.edit().putBoolean(key, (Boolean) value).apply();
        } else if (value instanceof Float) {
            sp.edit().putFloat(key, (Float) value).apply();
        } else if (value instanceof Long) {
            sp.edit().putLong(key, (Long) value).apply();
        }
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * 获取保存的数据
     *
     * @param key
     * @param defaultObject
     * @return
     */
    public <T> T get(String key, T defaultObject) {


        // A null default is read as a String. Any other unlisted type falls through every branch
        // and returns null.
        if (defaultObject instanceof String || defaultObject == null) {
            return (T) sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return (T) Integer.valueOf(sp.getInt(key, (Integer) defaultObject));
        } else if (defaultObject instanceof Boolean) {
            return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defaultObject));
        } else if (defaultObject instanceof Float) {
            return (T) Float.valueOf(sp.getFloat(key, (Float) defaultObject));
        } else if (defaultObject instanceof Long) {
            return (T) Long.valueOf(sp.getLong(key, (Long) defaultObject));
        }

        return null;
    }

    /**
     * Adds keyWord and keyWordValue, each followed by a comma, to the two history strings and
     * commits both at once. Example: with history "java,android," the keyword "java" is skipped,
     * but "jav" is added because ",java,android," does not contain ",jav,".
     */
    public void save(String keyWord,String keyWordValue) {
        SharedPreferences settings = mContext.getSharedPreferences("series_search_history", Context.MODE_PRIVATE);
        String history = settings.getString("history", "");
        String historyvalue = settings.getString("historyvalue", "");
        StringBuilder builder = new StringBuilder(history);
        builder.append(keyWord + ",");
        StringBuilder builder1 = new StringBuilder(historyvalue);
        builder1.append(keyWordValue + ",");
        // match whole entries only, not the tail of a longer one
        if (!("," + history).contains("," + keyWord + ",")) {
            SharedPreferences.Editor edit = settings.edit();
            edit.putString("history", builder.toString());
            edit.putString("historyvalue", builder1.toString());
            edit.commit();
        }
    }

    public String[] getHistoryList() {
        SharedPreferences settings = mContext.getSharedPreferences("series_search_history", Context.MODE_PRIVATE);
        String history = settings.getString("history", "");
        // The stored text ends with a comma, and String.split drops the trailing empty piece, so
        // "a,b,c," gives three entries.
        String[] split = history.isEmpty() ? new String[0] : history.split(",");
        List asList1 = Arrays.asList(split);
        // Arrays.asList is backed by split, so reversing the list reorders split itself and puts
        // the newest keyword first.
        Collections.reverse(asList1);
        String[] strings = new String[6];
        // With more than six entries only the newest six are copied out; for example, nine saved
        // keywords return the last six saved, newest first.
        if (split.length > 6) {
            System.arraycopy(split,0,strings,0,6);
            return strings;
        }
        return split;
    }
    /**
     * Reverses arr in place by swapping pairs from both ends toward the middle; an empty or
     * one-element array is left as it is.
     */
    public void reverse(String [] arr) {
        int i = 0;
        int j = arr.length - 1;
        while (i < j) {
            String tmp = arr[i];
            arr[i] = arr[j];
            arr[j] = tmp;
            i++;
            j--;
        }
    }

    public String[] getHistoryValueList() {
        SharedPreferences settings = mContext.getSharedPreferences("series_search_history", Context.MODE_PRIVATE);
        String historyvalue = settings.getString("historyvalue", "");
        // Uses the same split, reverse and six-item cap as getHistoryList, so index i here pairs
        // with index i there when every save wrote both strings.
        String[] split = historyvalue.isEmpty() ? new String[0] : historyvalue.split(",");
        List asList2 = Arrays.asList(split);
        Collections.reverse(asList2);
        String[] strings = new String[6];
        if (split.length > 6) {
            System.arraycopy(split,0,strings,0,6);
            return strings;
        }
        return split;
    }

    public void cleanHistory() {
        SharedPreferences settings = mContext.getSharedPreferences("series_search_history", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Removes every key in series_search_history, which deletes the keyword and value lists
        // together; the sp store is not touched.
        editor.clear();
        editor.commit();
    }
}
