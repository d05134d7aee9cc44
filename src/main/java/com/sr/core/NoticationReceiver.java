/*
 * Receives clicks from the recording notification's buttons and turns them into capture commands.
 * Each static factory wraps an explicit broadcast to this receiver in an immutable PendingIntent.
 * Each has its own action and request code: start 0, stop 1, pause/continue 2. Each also reports
 * the intent to the Sensors Analytics push auto-track helper before and after creating it.
 * onReceive matches the action against the same three strings and forwards to SdkEntry2, reading
 * ScreenRecordManager's static recording and paused flags for the pause/continue case.
 */
package com.sr.core;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sr.uisdk.api.SdkEntry2;
import com.vecore.base.lib.utils.LogUtil;

/**
 * 接收通知栏按钮点击的广播
 */
public class NoticationReceiver extends BroadcastReceiver {
    public static PendingIntent createStartIntent(Context context) {
        Intent intent = new Intent(context, NoticationReceiver.class);
        // The action set here must equal the one tested in onReceive exactly; any mismatch makes
        // the click fall through every branch and do nothing.
        intent.setAction("action_sr_start");
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // FLAG_IMMUTABLE stops holders of the PendingIntent from changing the wrapped intent;
        // Android 12 and later require an explicit mutability flag.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }

    public static PendingIntent createStopIntent(Context context) {
        Intent intent = new Intent(context, NoticationReceiver.class);
        intent.setAction("action_sr_stop");
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 1, intent, PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent,
                PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 1, intent, PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }

    public static PendingIntent createPauseIntent(Context context) {
        Intent intent = new Intent(context, NoticationReceiver.class);
        intent.setAction("action_sr_pause|continue");
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 2, intent, PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 2, intent,
                PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 2, intent, PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        LogUtil.i("NoticationReceiver", "onReceive: " + action + " >" + ScreenRecordManager.isRecording()
                + " >" + ScreenRecordManager.isPaused());
        if ("action_sr_start".equals(action)) {
            SdkEntry2.startCapture(context);
        } else if ("action_sr_stop".equals(action)) {
            SdkEntry2.stopCapture(context);
        } else if ("action_sr_pause|continue".equals(action)) {
            // The pause/continue button acts only while a recording is running; a click with
            // nothing recording is ignored.
            if (ScreenRecordManager.isRecording()) {
                if (!ScreenRecordManager.isPaused()) {
                    SdkEntry2.resumeRecording(context);//回复
                } else {
                    SdkEntry2.pauseRecording(context);// 暂停
                }
            }
        }
    }

}
