/*
 * Builds and posts a plain status notification titled from a string resource, using notification
 * id 2 and, on Android 8.0+, channel "13" at minimum importance. getInstance returns one lazily
 * created shared instance. startForeground attaches the notification to a running Service,
 * showNotification posts it, and cancelNotification removes it. Every call uses the same id, so
 * posting again replaces the earlier notification rather than adding another.
 */
package com.sr.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sr.uisdk.R;

class NotificationHelper {

    private static NotificationHelper instance;
    /**
     * Kept apart from RecordNotification's id 1 so the two notifications never replace or cancel
     * each other.
     */
    private static int notificationId = 2;

    public static NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    public Notification buildNotification(Context context, int resId) {
        String tickerTxt = context.getString(resId);
        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentTitle(tickerTxt)
                .setSmallIcon(R.mipmap.app_logo_round_main);
        builder.setAutoCancel(true);
        builder.setDefaults(Notification.DEFAULT_LIGHTS);
        builder.setVibrate(new long[]{-1});

        // 兼容 8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "13";
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "ScreenRecordShot", NotificationManager.IMPORTANCE_MIN);
            mChannel.enableLights(false);
            mChannel.setShowBadge(false);
            // VISIBILITY_SECRET hides this notification entirely on the lock screen.
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists does not add a second one, so repeating
            // this on every build leaves a single channel.
            notificationManager.createNotificationChannel(mChannel);
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }
        Notification nf  = builder.build();
        // Assigning defaults directly replaces the DEFAULT_LIGHTS set on the builder, so the
        // returned notification carries only DEFAULT_SOUND.
        nf.defaults = Notification.DEFAULT_SOUND;
        return nf;
    }

    public void cancelNotification(Context context) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notificationId);
    }

    public void startForeground(Service context, int resId) {
        context.startForeground(notificationId,
                buildNotification(context, resId));
    }

    public void showNotification(Context context, int resId) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final int notifyId = notificationId;
        final Notification notification = buildNotification(context, resId);
        manager.notify(notifyId, notification);
        PushAutoTrackHelper.onNotify(manager, notifyId, notification);
    }
}
