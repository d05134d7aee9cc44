/*
 * Builds the foreground notification shown while recording, with notification id 1 and channel
 * "12". A custom RemoteViews layout carries start, pause, stop and close views that each send a
 * NoticationReceiver broadcast. Tapping the notification body opens ScreenRecordActivity.
 * getInstance hands out one lazily created instance; startForeground binds the notification to a
 * Service and cancelNotification removes it by the same id.
 */
package com.sr.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sr.uisdk.R;
import com.sr.uisdk.ScreenRecordActivity;

class RecordNotification {
    private static RecordNotification instance;


    private static int notificationId = 1;

    public static RecordNotification getInstance() {
        if (instance == null) {
            instance = new RecordNotification();
        }
        return instance;
    }

    private Notification buildNotification(Context context, int resId) {
        String tickerTxt = context.getString(R.string.sr_notification_info);
        Notification.Builder builder = new Notification.Builder(context.getApplicationContext());
        builder.setContentTitle(tickerTxt)
                .setSmallIcon(R.mipmap.app_logo_round_main);
        RemoteViews contentViews = new RemoteViews(context.getPackageName(), R.layout.layout_nitification_huawei);
        // Each click target gets its broadcast PendingIntent from NoticationReceiver; the close
        // view reuses the stop factory, so both views send the same "action_sr_stop" broadcast.
        contentViews.setOnClickPendingIntent(R.id.notification_start, NoticationReceiver.createStartIntent(context));
        contentViews.setOnClickPendingIntent(R.id.notification_stop, NoticationReceiver.createStopIntent(context));
        contentViews.setOnClickPendingIntent(R.id.notification_pause, NoticationReceiver.createPauseIntent(context));
        contentViews.setOnClickPendingIntent(R.id.tv_close, NoticationReceiver.createStopIntent(context));
        // setCustomContentView exists only from Android 7.0; older versions take the layout
        // through setContent.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setCustomContentView(contentViews);
        } else {
            builder.setContent(contentViews);
        }
        Intent mainIntent = new Intent(context, ScreenRecordActivity.class);
        PushAutoTrackHelper.hookIntentGetActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE);
        // Request code 0 here does not collide with the start button's code 0, since the two
        // intents target different components.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mainIntent,
                PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        // Auto-cancel is off, so tapping the body opens the activity but leaves the recording
        // controls in the notification shade.
        builder.setAutoCancel(false);
        builder.setDefaults(Notification.DEFAULT_LIGHTS);
        builder.setVibrate(new long[]{-1});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "12";
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "ScreenRecordVideo", NotificationManager.IMPORTANCE_MIN);
            mChannel.enableLights(false);
            mChannel.setShowBadge(false);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }

        Notification nf = builder.build();
        // Overwrites the DEFAULT_LIGHTS set on the builder, leaving only DEFAULT_SOUND on the
        // built notification.
        nf.defaults =Notification.DEFAULT_SOUND;
        return nf;
    }

    public void cancelNotification(Context context) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notificationId);
    }

    /**
     * Uses the same id 1 as cancelNotification, so cancelling removes the foreground notification
     * posted here.
     */
    public void startForeground(Service context, int resId) {
        context.startForeground(notificationId,
                buildNotification(context, resId));
    }

}
