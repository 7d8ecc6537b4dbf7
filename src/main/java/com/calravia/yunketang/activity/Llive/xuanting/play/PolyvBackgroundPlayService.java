/*
 * Bound service of the player screens for background and picture-in-picture play: each screen gets
 * a PlayBinder whose start shows an ongoing notification leading back to that screen, and whose
 * stop removes it.
 */
package com.calravia.yunketang.activity.Llive.xuanting.play;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

public class PolyvBackgroundPlayService extends Service {
    private static final String CHANNEL = "background_play";
    private static final int NOTIFY_ID = 1003;

    /**
     * The caller's class name is the intent's action, so each screen gets its own binder.
     */
    public static void bindService(Context context, ServiceConnection connection) {
        Intent intent = new Intent(context, PolyvBackgroundPlayService.class).setAction(context.getClass().getName());
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder(intent.getAction());
    }

    @Override
    public void onDestroy() {
        manager().cancel(NOTIFY_ID);
        super.onDestroy();
    }

    private NotificationManager manager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    public class PlayBinder extends Binder {
        private final String page;

        PlayBinder(String page) {
            this.page = page;
        }

        public void start(String title, String text, int icon) {
            Context context = PolyvBackgroundPlayService.this;
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= 26) {
                manager().createNotificationChannel(new NotificationChannel(CHANNEL, "后台播放", NotificationManager.IMPORTANCE_LOW));
                builder = new Notification.Builder(context, CHANNEL);
            } else {
                builder = new Notification.Builder(context);
            }
            Intent open = new Intent().setClassName(context, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            builder.setSmallIcon(icon).setContentTitle(title).setContentText(text).setOngoing(true)
                    .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            manager().notify(NOTIFY_ID, builder.build());
        }

        public void stop() {
            manager().cancel(NOTIFY_ID);
        }
    }
}
