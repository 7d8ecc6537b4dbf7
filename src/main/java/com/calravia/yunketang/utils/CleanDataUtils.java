/*
 * Size and clearing of the app's internal and external cache folders.
 */
package com.calravia.yunketang.utils;

import android.app.Activity;
import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

public class CleanDataUtils {

    public static String getTotalCacheSize(Context context) {
        return Formatter.formatFileSize(context, size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context, Activity activity) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long size = 0;
        File[] children = f.listFiles();
        if (children != null) for (File c : children) size += size(c);
        return size;
    }

    /**
     * Deletes what dir holds; dir itself stays.
     */
    private static void delete(File dir) {
        File[] children = dir != null ? dir.listFiles() : null;
        if (children == null) return;
        for (File c : children) {
            delete(c);
            c.delete();
        }
    }
}
