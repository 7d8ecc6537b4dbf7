package com.calravia.yunketang.fragment.shopping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import java.util.Scanner;

/** Helpers for the Q&A and shop tests: start a screen by its Intent, find shown texts, set up server state. */
public final class Screens {

    private Screens() {
    }

    /** Signs the seed member in once; the token stays valid for the rest of the run. */
    public static void signIn() throws Exception {
        if (Const.LoginState != Const.LoginStateEnum.LOGIN || Const.TOKEN == null || Const.TOKEN.isEmpty()) {
            Ui.signIn();
        }
    }

    /** Starts the activity with string/int extras given as key, value pairs. */
    public static <T extends Activity> T start(Class<T> c, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Integer) {
                i.putExtra((String) extras[k], (Integer) extras[k + 1]);
            } else {
                i.putExtra((String) extras[k], (String) extras[k + 1]);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Ui.forgetTaps();
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** The first shown view with this id whose subtree holds a TextView with exactly this text. */
    public static View find(View root, int id, String text) {
        if (!root.isShown()) {
            return null;
        }
        if ((id == 0 || root.getId() == id) && (text == null || has(root, text))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id, text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    public static View find(Activity a, int id, String text) {
        return find(a.getWindow().getDecorView(), id, text);
    }

    public static boolean shows(Activity a, String text) {
        return has(a.getWindow().getDecorView(), text);
    }

    private static boolean has(View v, String text) {
        if (!v.isShown()) {
            return false;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Posts JSON to the stand-in as the signed-in member (state a test needs, e.g. an address). */
    public static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("backend.url") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Token", Const.TOKEN);
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
