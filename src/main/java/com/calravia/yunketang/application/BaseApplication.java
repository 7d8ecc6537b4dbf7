/*
 * The app's Application. Holds the app-wide state the screens share: the instance the system
 * created, the resumed screen, the push service, tap throttling, the login gate and the 60 second
 * SMS-code countdown whose ticks go to checkCode on the main thread. Glide fetches images through
 * OkHttp, with the fixed hosts the screens name sent to the backend by Const.mapUrl.
 */
package com.calravia.yunketang.application;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.consts.Const;

import java.io.InputStream;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class BaseApplication extends Application {

    private static BaseApplication application;
    public static BaseActivity baseActivity;
    public static CloudPushService pushService;
    public static String phoneModel = Build.MODEL;
    public static String getIMEI;
    /**
     * true while no countdown runs; second holds the seconds left of the running one.
     */
    public static boolean isstop = true;
    public static int second;
    public static CheckCode checkCode;
    /**
     * State of the login check that startLoginLister starts and stopCheckLogin ends.
     */
    public static boolean loginChecking, handlerclone;
    private static Handler handler;
    private static final long[] lastClick = {Long.MIN_VALUE / 2, Long.MIN_VALUE / 2};

    public interface CheckCode {
        void getcode(int second);

        void suc();

        void cel();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the instance the system creates runs onCreate; `new BaseApplication()` never does.
        application = this;
        // taps and the SMS countdown are timed within one run of the app
        Arrays.fill(lastClick, Long.MIN_VALUE / 2);
        isstop = true;
        handler = null;
        phoneModel = Build.MODEL;
        PushServiceFactory.init(this);
        pushService = PushServiceFactory.getCloudPushService();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request r = chain.request();
            return chain.proceed(r.newBuilder().url(Const.mapUrl(r.url().toString())).build());
        }).build();
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    public static BaseApplication getApplication() {
        return application;
    }

    /**
     * true when the tap may go ahead: at least 1 s after the last accepted one.
     */
    public static boolean isFastClick() {
        return pass(0, 1000);
    }

    public static boolean isShoopingFastClick() {
        return pass(1, 500);
    }

    private static synchronized boolean pass(int i, long gap) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick[i] < gap) return false;
        lastClick[i] = now;
        return true;
    }

    /**
     * true when signed in; otherwise opens the login page and returns false.
     */
    public static boolean checkLogin() {
        if (Const.LoginState == Const.LoginStateEnum.LOGIN) return true;
        if (baseActivity != null) baseActivity.startActivity(LoginActivity.class, true);
        return false;
    }

    /**
     * Shows toast for duration milliseconds.
     */
    public static void showMyToast(final Toast toast, int duration) {
        toast.show();
        new Handler(Looper.getMainLooper()).postDelayed(toast::cancel, duration);
    }

    private static final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (--second > 0) {
                if (checkCode != null) checkCode.getcode(second);
                handler.postDelayed(this, 1000);
            } else {
                isstop = true;
                if (checkCode != null) checkCode.suc();
            }
        }
    };

    public static void startTime() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.removeCallbacks(tick);
        second = 60;
        isstop = false;
        if (checkCode != null) checkCode.getcode(second);
        handler.postDelayed(tick, 1000);
    }

    /**
     * Ends a running countdown; with cancel the current checkCode hears cel().
     */
    public static void stopTime(boolean cancel) {
        if (handler != null) handler.removeCallbacks(tick);
        if (cancel && !isstop && checkCode != null) checkCode.cel();
        isstop = true;
    }

    public void startLoginLister() {
        loginChecking = true;
    }

    public void stopCheckLogin() {
        loginChecking = false;
    }

    public void setHandlerclone(boolean handlerclone) {
        BaseApplication.handlerclone = handlerclone;
    }
}
