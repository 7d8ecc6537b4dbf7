package com.calravia.yunketang.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.calravia.yunketang.Backend;
import com.calravia.yunketang.MainActivity;
import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Images the screens name on a fixed ".example" host come from the backend stand-in (Glide through Const.mapUrl). */
@RunWith(RobolectricTestRunner.class)
public class GlideHostsTest {

    private static Drawable drawable(Activity main) {
        ImageView img = main.findViewById(R.id.image_lawyers);
        return img == null ? null : img.getDrawable();
    }

    @Test
    public void myTabLawyersImageComesFromTheBackend() throws Exception {
        Backend.start();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.up_img_dwtext_layout4).performClick();
        assertTrue(Ui.waitFor(() -> drawable(main) instanceof BitmapDrawable));
        Bitmap b = ((BitmapDrawable) drawable(main)).getBitmap();
        // the stand-in paints each image path in one colour: the first 3 bytes of the path's MD5
        byte[] d = MessageDigest.getInstance("MD5").digest("/lvxie/lvxieapp.png".getBytes(StandardCharsets.UTF_8));
        assertEquals(Color.rgb(d[0] & 255, d[1] & 255, d[2] & 255), b.getPixel(b.getWidth() / 2, b.getHeight() / 2));
    }
}
