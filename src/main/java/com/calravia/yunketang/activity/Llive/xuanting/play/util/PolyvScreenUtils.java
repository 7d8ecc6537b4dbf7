/*
 * Orientation and 16:9 player-size helpers of the player screens.
 */
package com.calravia.yunketang.activity.Llive.xuanting.play.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class PolyvScreenUtils {
    private static int height16_9;

    /**
     * Height of a 16:9 player as wide as the portrait screen; kept for getHeight16_9.
     */
    public static void generateHeight16_9(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        height16_9 = Math.min(dm.widthPixels, dm.heightPixels) * 9 / 16;
    }

    public static int getHeight16_9() {
        return height16_9;
    }

    public static void setLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void hideStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * A player stopped while in picture-in-picture had its small window closed: its task goes too.
     */
    public static void removePIPSingleInstanceTask(Activity activity, String className, boolean isInPictureInPictureMode) {
        if (isInPictureInPictureMode && activity.getClass().getName().equals(className)) {
            activity.finishAndRemoveTask();
        }
    }
}
