package com.calravia.yunketang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Not a test: runs the app under Robolectric against the backend stand-in. Starts the launcher (or
 * -Dpreview.activity=CLASS with -Dpreview.extras=key=value,...), advances the clock -Dpreview.seconds
 * (default 5) so timers and replies run, follows the screens it starts, clicks -Dpreview.clicks=id,...
 * on the screen it reaches, prints that screen's visible texts (and an open dialog's) and saves target/preview/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppPreview {

    @Test
    public void preview() throws Exception {
        Backend.start();
        if (!System.getProperty("preview.phone", "").isEmpty()) {
            Ui.signIn(System.getProperty("preview.phone")); // through the login screen with the SMS code sent
        }
        String name = System.getProperty("preview.activity",
                "com.calravia.yunketang.startpage.StartPageActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        for (String kv : System.getProperty("preview.extras", "").split(",")) {
            if (kv.contains("=")) {
                intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
            }
        }
        Activity activity = run(intent, Integer.parseInt(System.getProperty("preview.seconds", "5")));
        for (String id : System.getProperty("preview.clicks", "").split(",")) {
            if (!id.isEmpty()) {
                View v = activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
                System.out.println("== click #" + id + (v == null ? " (not found)" : ""));
                if (v != null) {
                    v.performClick();
                    Activity next = settle(activity, 3);
                    activity = next;
                }
            }
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " " + root.getWidth() + "x" + root.getHeight());
        dump(root, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            dump(dialog.getWindow().getDecorView(), 0);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/preview/" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("== screenshot: " + out.getAbsolutePath());
    }

    private static Activity run(Intent intent, int seconds) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("== start " + cls.getName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        return settle(activity, seconds);
    }

    /** Lets the clock and the network run; follows an activity the screen starts. */
    private static Activity settle(Activity activity, int seconds) throws Exception {
        for (int i = 0; i < seconds * 4; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return run(next, seconds);
            }
        }
        return activity;
    }

    private static void dump(View v, int depth) {
        if (!v.isShown()) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        if (v instanceof TextView) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), depth + 1);
            }
        }
    }
}
