package com.calravia.yunketang.fragment.my.activity.lawyers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calravia.yunketang.Ui;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Const;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Helpers for the lawyer, judge and column screen tests: start a screen as its caller does, find texts, tap. */
public final class Screens {

    private Screens() {
    }

    /** Signs in through LoginActivity after clearing what an earlier test left in static state (code countdown, tap stamps). */
    public static void signIn() throws Exception {
        BaseApplication.stopTime(false);
        Ui.forgetTaps();
        Ui.signIn();
    }

    /** Starts cls with extras given as key, value pairs (String, Integer or Boolean values). */
    public static <T extends Activity> T start(Class<T> cls, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) v);
            } else if (v instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) v);
            } else {
                intent.putExtra((String) extras[i], (String) v);
            }
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The shown TextView whose text is exactly s, or null. */
    public static TextView find(View v, String s) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), s);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Waits until s shows on the screen. */
    public static boolean shows(Activity a, String s) throws InterruptedException {
        return Ui.waitFor(() -> find(a.getWindow().getDecorView(), s) != null);
    }

    /** Taps the shown text s (or its nearest clickable parent), a second after any earlier tap. */
    public static void tap(Activity a, String s) throws InterruptedException {
        if (!shows(a, s)) {
            throw new AssertionError("not shown: " + s);
        }
        View v = find(a.getWindow().getDecorView(), s);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        v.performClick();
    }

    /** Waits for the next activity the app starts. */
    public static Intent next() throws InterruptedException {
        Intent[] n = new Intent[1];
        Ui.waitFor(() -> (n[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return n[0];
    }

    /** Posts a JSON body to the stand-in as the signed-in user (to set up what a user did earlier). */
    public static void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("backend.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Token", Const.TOKEN);
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) {
            throw new AssertionError(path + " " + c.getResponseCode());
        }
        c.getInputStream().close();
    }
}
