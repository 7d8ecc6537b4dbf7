package com.calravia.yunketang.fragment.new2series;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calravia.yunketang.Backend;
import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Const;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;


/** Helpers for the course and series screens' tests. */
public final class Play {

    private Play() {
    }

    /** Starts the stand-in, signs out and forgets earlier taps (the app refuses taps within 1 s). */
    public static void fresh() throws Exception {
        Backend.start();
        Const.LoginState = Const.LoginStateEnum.NOLOGIN;
        Const.TOKEN = "";
        BaseApplication.stopTime(false);
        taps();
    }

    /** Signs the seed member in; the SMS-code countdown (static, outliving the test) is stopped before and after. */
    public static void signIn() throws Exception {
        fresh();
        Ui.signIn();
        BaseApplication.stopTime(false);
        taps();
    }

    /** Forgets earlier taps and started activities. */
    public static void taps() throws Exception {
        Ui.forgetTaps();
        while (next() != null) {
            // drop activities earlier tests started
        }
    }

    /** Opens a series player on series id and waits for its title. */
    public static <A extends Activity> A open(Class<A> player, int id, String title) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), player).putExtra("id", id);
        A a = Robolectric.buildActivity(player, i).setup().get();
        assertTrue(Ui.waitFor(() -> title.equals(Ui.text(a, R.id.text_title))));
        taps();
        return a;
    }

    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** GET from the stand-in as the signed-in user: its reply text. */
    public static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.start() + path).openConnection();
        c.setRequestProperty("Token", Const.TOKEN);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The message of the last dialog shown, or null. */
    public static String dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || !d.isShowing() ? null : String.valueOf(shadowOf(d).getMessage());
    }

    /** Waits for the screen to start an activity; its intent, or null. */
    public static Intent waitNext() throws InterruptedException {
        Intent[] i = new Intent[1];
        Ui.waitFor(() -> (i[0] = next()) != null);
        return i[0];
    }

    /** The activity class name the screen started next, or null. */
    public static String nextName() {
        Intent i = next();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    /** The first shown view under root whose text contains s, or null. */
    public static View withText(View root, String s) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(s)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), s);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    public static View withText(Activity a, String s) {
        return withText(a.getWindow().getDecorView(), s);
    }
}
