package com.calravia.yunketang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.application.BaseApplication;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: let the clock and the backend stand-in's replies run, and sign in as a user would. */
public final class Ui {

    /** The member the stand-in's seed data holds. */
    public static final String PHONE = "13800000000";

    private Ui() {
    }

    /** Runs the main looper (clock advanced in small steps) until the condition holds or 10 s pass. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Lets pending replies and timers run for about the given real and clock time. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Forgets the app's last accepted tap: its tap guard is static and outlives a test while the clock
     * restarts, and a test taps again sooner than a second of clock time.
     */
    public static void forgetTaps() {
        try {
            java.lang.reflect.Field f = BaseApplication.class.getDeclaredField("lastClick");
            f.setAccessible(true);
            java.util.Arrays.fill((long[]) f.get(null), Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Signs the seed member in through LoginActivity with the SMS code the stand-in sends. */
    public static void signIn() throws Exception {
        signIn(PHONE);
    }

    public static void signIn(String phone) throws Exception {
        Backend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone_et, phone);
        System.clearProperty("backend.code." + phone);
        login.findViewById(R.id.text_checkCode).performClick();
        settle(300);
        String code = Backend.smsCode(phone);
        type(login, R.id.edit_code, code);
        View agree = login.findViewById(R.id.radio_check);
        if (agree instanceof CompoundButton && !((CompoundButton) agree).isChecked()) {
            ((CompoundButton) agree).setChecked(true);
        }
        // the tap guard refuses a second tap within a second of clock time, which settle may not pass on a busy machine
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.login_but).performClick();
        if (!waitFor(login::isFinishing)) {
            throw new AssertionError("sign-in did not finish: " + toast());
        }
    }
}
