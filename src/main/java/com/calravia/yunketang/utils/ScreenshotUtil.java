/*
 * Saves a picture of a view to the device's image gallery.
 */
package com.calravia.yunketang.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

import com.calravia.yunketang.ali.ToastUtils;

public class ScreenshotUtil {

    public static void saveScreenshotFromView(View view, Activity activity) {
        String uri = null;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "screenshot_" + System.currentTimeMillis(), null);
        }
        ToastUtils.showToast(activity, uri != null ? "保存成功" : "保存失败");
    }
}
