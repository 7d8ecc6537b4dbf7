// Stand-in for the Polyv foundation SDK's PolyvScreenUtils (com.easefun.polyv): orientation, status bar, the 16:9
// player height and the picture-in-picture task clean-up.
package com.easefun.polyv.foundationsdk.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class PolyvScreenUtils {
    private static int height16_9;

    public static void setLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void hideStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static int generateHeight16_9(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        height16_9 = Math.min(dm.widthPixels, dm.heightPixels) * 9 / 16;
        return height16_9;
    }

    public static int getHeight16_9() {
        return height16_9;
    }

    // Leaving picture-in-picture by closing it leaves the activity's own task behind: remove it.
    public static void removePIPSingleInstanceTask(Activity activity, String className, boolean isInPictureInPictureMode) {
        if (!isInPictureInPictureMode) return;
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            ComponentName top = task.getTaskInfo().topActivity;
            if (top != null && className.equals(top.getClassName())) task.finishAndRemoveTask();
        }
    }
}
