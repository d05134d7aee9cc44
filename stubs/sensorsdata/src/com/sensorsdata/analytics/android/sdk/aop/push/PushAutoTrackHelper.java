// Stand-in for Sensors Analytics SDK (com.sensorsdata.analytics.android, not served by the registry):
// the notification / pending-intent hooks its build plugin left in the code. Records the events in
// memory and sends nothing.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class PushAutoTrackHelper {
    private static final List<String> EVENTS = new ArrayList<>();

    private static void record(String event, Intent intent) {
        synchronized (EVENTS) {
            EVENTS.add(event + ":" + (intent == null ? "null" : intent.getAction()));
        }
    }

    public static void hookIntentGetActivity(Context context, int requestCode, Intent intent, int flags) {
        record("getActivity." + requestCode, intent);
    }

    public static void hookIntentGetBroadcast(Context context, int requestCode, Intent intent, int flags) {
        record("getBroadcast." + requestCode, intent);
    }

    public static void hookPendingIntentGetActivity(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) {
        record("pendingActivity." + requestCode, intent);
    }

    public static void hookPendingIntentGetBroadcast(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) {
        record("pendingBroadcast." + requestCode, intent);
    }

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
        record("receive", intent);
    }

    public static void onNewIntent(Object activity, Intent intent) {
        record("newIntent", intent);
    }

    public static void onNotify(NotificationManager notificationManager, int id, Notification notification) {
        record("notify." + id, null);
    }

    public static void onServiceStartCommand(Service service, Intent intent, int flags, int startId) {
        record("startCommand." + startId, intent);
    }
}
