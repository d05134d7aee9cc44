/*
 * Runs screen recording and screenshots as a foreground service driven by start Intents.
 * onStartCommand reads a message type, dispatches to start, stop, pause, resume, mute,
 * audio-source, music-filter or screenshot handling, and reports results as local broadcasts on
 * com.srsdk.ACTION_MSG. Recording and screenshots both need a MediaProjection. When none is held,
 * pendingAction records the waiting work and VerifyActivity is launched, and a later start command
 * carrying a grant bundle resumes that work. The capturing, paused and restarting flags are shared
 * by the command handlers, the StateListener callbacks and stopCapture, so the order in which they
 * change matters.
 */
package com.sr.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sr.core.activity.VerifyActivity;
import com.sr.uisdk.R;
import com.welnelin.api.CaptureInfo;
import com.welnelin.api.CaptureManager;
import com.welnelin.api.MusicFilterType;
import com.welnelin.api.StateListener;
import com.vecore.base.lib.utils.LogUtil;
import com.vecore.base.lib.utils.OSUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 录制相关操作都通过这个 Service 来实现
 * </p>
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class RecSdkService extends Service {

    private static final String TAG = "RecSdkService";
    private boolean recording;
    private MediaProjection projection;


    /**
     * A value of 1 makes the grant start a screenshot, a value of 2 makes it start the capture,
     * and -1 leaves nothing waiting. It is read when the grant bundle arrives in onStartCommand.
     */
    private int pendingAction /*用于判断当前要处理的事情*/ = -1;
    private int shotAction = 0;
    private String shotPath;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private RecSdkConfig config;
    private CaptureManager captureManager;

    private CaptureInfo captureInfo;
    private boolean capturing;

    private void startRecording(String path) {
        // Set before the capture starts so that onRecordBegin sends the type 9 message only once
        // per start request.
        pendingStart = true;
        if (!TextUtils.isEmpty(path)) {
            // The path only gates the start. The capture itself uses the CaptureInfo held by
            // config.
            beginCapture(config.getCaptureInfo());
        } else {
            sendResult(-1, "path is null");
        }
    }


    private void stopAll(boolean clip, boolean quitImmediately) {
        // Setting restarting makes stopCapture also clear capturing and paused. Dropping config
        // means a new type 2 command must supply a fresh one.
        restarting = true;
        config = null;
        stopCapture(clip, quitImmediately);
    }

    /**
     * Every result goes out as message type 6 with err in the result extra. The text is attached
     * under result_msg only when it is non-empty.
     */
    private void sendResult(int err, String message) {
        if (!TextUtils.isEmpty(message)) {
            sendMessage(6, err, new Extra("result_msg", message));
        } else {
            sendMessage(6, err);
        }

    }

    private StateListener stateListener = new StateListener() {
        @Override
        public void onGetRecordStatus(int status) {
            // Durations are broadcast only while capturing and not paused, so the last reported
            // value stays frozen during a pause.
            if (!paused && capturing) {
                broadcastDuration(status);
                lastStatus = status;
            }
        }

        @Override
        public void onSuccess(List<String> list) {
            LogUtil.i(TAG, "onSuccess: " + list);
            // stopSelf only requests the stop, so the file-list broadcast that follows still goes
            // out.
            ScreenRecordManager.setRecording(false);
            capturing = false;
            stopSelf();
            LogUtil.i(TAG, "onSuccess: >" + list);
            sendMessage(6, 0,
                        new Extra("intent_extra_rec_save_file_list", list));
        }

        @Override
        public void onPushFailed() {
            Log.e(TAG, "onPushFailed: " + this);
            capturing = false;
            ScreenRecordManager.setRecording(false);
            stopSelf();
        }

        @Override
        public void onFailed(int err, String message) {
            Log.e(TAG, "onFailed: " + err + " >" + message);
            stopCaptureSimple(false);
            capturing = false;
            // Library codes are mapped to this service's codes: -3 becomes -11, -10 becomes -12,
            // and -100, -200 or -201 become -9. Any other code becomes -1 with a generic message.
            if (-3 == err) {
                sendResult(-11, message);
            } else if (-10 == err) {
                sendResult(-12, message);
            } else if (-100 == err || -200 == err
                       || -201 == err) {
                sendResult(-9, message);
            } else {
                sendResult(-1, "未知错误，不能开始录制");
            }
            stopSelf();
        }

        @Override
        public void onRecordBegin() {
            if (pendingStart) {
                sendMessage(9, 0);
                pendingStart = false;
            }
            noop();
        }

        @Override
        public String getClipPath() {
            return ScreenRecordManager.getClipPath2();
        }
    };

    private boolean paused;
    private boolean pendingStart = true;
    private boolean restarting = false;

    private int lastStatus;


    /**
     * 请求录屏授权
     */
    private void requestAuth(Context context) {
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a Service
        // context rather than from an Activity.
        Intent finalIntent = new Intent(context, VerifyActivity.class);
        finalIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(finalIntent);
    }


    private void broadcastDuration(int duration) {
        // Duration updates use message type 11 and carry no result extra, unlike those sent by
        // sendMessage.
        Intent intent = new Intent("com.srsdk.ACTION_MSG");
        intent.putExtra("com.srsdk.messageType", 11);
        intent.putExtra("intent_extra_record_duration", duration);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    void sendMessage(int type, int err, Extra... extras) {
        Intent intent = new Intent("com.srsdk.ACTION_MSG");
        intent.putExtra("com.srsdk.messageType", type);
        intent.putExtra("result", err);
        // Only String and List values are copied into the intent, and values of any other type are
        // skipped. A List value must be an ArrayList of strings for the cast to succeed.
        if (extras != null && extras.length > 0) {
            for (Extra e : extras) {
                if (e.value instanceof String) {
                    intent.putExtra(e.key, (String) e.value);
                } else if (e.value instanceof List) {
                    intent.putStringArrayListExtra(e.key, (ArrayList<String>) e.value);
                }
            }
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        restarting = false;
        // The service goes into the foreground as soon as it is created, before any command is
        // handled.
        ensureStarted();
    }

    private void startScreenshot() {
        new ScreenShotter(this).capture(projection, shotPath, shotAction);
    }


    private void ensureStarted() {
        // This recording flag only guards against calling startForeground twice. It does not track
        // the capture state.
        if (!recording) {
            Log.e("RecDev", "开启录制");
            RecordNotification.getInstance().startForeground(this, 0);
            recording = true;
        }
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy: " + this);
        // stopAll sets restarting, so stopCapture clears capturing and paused before the
        // notifications and the projection are released.
        stopAll(false, false);
        stopForeground(true);
        recording = false;
        RecordNotification.getInstance().cancelNotification(this);
        NotificationHelper.getInstance().cancelNotification(this);
        if (projection != null) {
            projection.stop();
            projection = null;
        }
        super.onDestroy();
    }

    private void noop() {
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // Without an intent there is no command to read.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        // A grant bundle is rebuilt into an Intent so that MediaProjectionManager can create the
        // projection with RESULT_OK.
        Bundle bundle = intent.getBundleExtra("sr_auth_bundle");
        if (bundle != null) {
            MediaProjectionManager mpMgr = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            try {
                Intent grantIntent = new Intent();
                grantIntent.putExtras(bundle);
                projection = mpMgr.getMediaProjection(Activity.RESULT_OK, grantIntent);
                if (pendingAction == 1) {
                    startScreenshot();
                } else if (pendingAction == 2) {
                    // Clearing restarting means a later stopCapture leaves capturing and paused
                    // unchanged until stopAll sets the flag again.
                    restarting = false;
                    captureManager.start(captureInfo, stateListener, projection);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Only a waiting recording is reported as failed. A screenshot that fails at this
                // point is just logged.
                if (pendingAction == 2) {
                    stopCaptureSimple(false);
                    capturing = false;
                    sendResult(-1, "未知错误，不能开始录制");
                    stopSelf();
                }
            }
            return START_NOT_STICKY;
        } else {
            int authResult = intent.getIntExtra("sr_auth_result", 0);
            // When there is no grant bundle and the auth result is -1, the service reports -5,
            // stops the capture, leaves the foreground and stops.
            if (authResult == -1) {
                sendResult(-5, "not auth");
                stopAll(true, false);
                stopForeground(true);
                stopSelf();
                return START_NOT_STICKY;
            }
        }

        int type = intent.getIntExtra("com.srsdk.messageType", 0);
        if (type == 14) {
            int source = intent.getIntExtra("intent_extra_rec_audio_source", 0);
            // The audio source can only be switched during a capture. Otherwise the request is
            // logged and dropped.
            if (capturing) {
                boolean switched = captureManager.swtichAudioSource(source);
                Log.i(TAG,
                      "onStartCommand:  swtich audio source " + (switched ? " success" : " failed"));
            } else {
                Log.e(TAG, "onStartCommand: " + source);
                return START_NOT_STICKY;
            }
        } else if (type == 13) {
            int filterTypeValue = intent.getIntExtra("intent_extra_rec_music_type", 0);
            // The ordinal is range-checked against MusicFilterType.values() before conversion, so
            // out-of-range values are ignored.
            if (captureManager != null && filterTypeValue >= 0 && filterTypeValue < MusicFilterType
                .values().length) {
                captureManager.setMusicFilter(MusicFilterType.valueOf(filterTypeValue));
            }
        } else if (type == 100) {
            shotAction = intent.getIntExtra("intent_action", 0);
            shotPath = intent.getStringExtra("param_shot_path");
            // The screenshot runs under its own NotificationHelper notification, separate from
            // RecordNotification.
            NotificationHelper.getInstance()
                              .startForeground(this, R.string.sr_notification_shot_info);
            pendingAction = 1;
            if (projection == null) {
                requestAuth(this);
            } else {
                startScreenshot();
            }
            return START_NOT_STICKY;
        }
        if (type == 2) {
            // The config arrives as a Parcelable extra, and startRecording then checks its video
            // path.
            config = intent.getParcelableExtra("intent_extra_rec_config");
            startRecording(config.getVideoPath());
            return START_NOT_STICKY;
        } else if (type == 3) {
            stopAll(true, false);
        } else if (type == 11 || type == 1) {
            // 这两类消息不做处理
        } else if (type == 7) {
            // 仅在录制中且未暂停时才能暂停
            if (capturing && !paused) {
                boolean pause = captureManager.pause();
                if (pause) {
                    paused = true;
                } else {
                    // A failed pause reports -3, the same as a pause requested in the wrong state.
                    paused = false;
                    sendMessage(6, -3);
                }
            } else {
                sendMessage(6, -3);
            }
            noop();
        } else if (type == 8) {
            // A resume needs an active, paused capture. Any other state, or a failed resume,
            // reports -4.
            if (capturing && paused) {
                boolean resume = captureManager.continueCapture();
                if (resume) {
                    paused = false;
                } else {
                    sendMessage(6, -4);
                }
            } else {
                sendMessage(6, -4);

            }
            noop();
        } else if (type == 10) {
            int muted = intent.getIntExtra("intent_extra_rec_muted", 0);
            if (captureManager != null) {
                // Only the extra value 1 mutes. Any other value, including the default 0, unmutes.
                captureManager.setAudioMute(muted == 1);
            }
        }
        return START_NOT_STICKY;
    }

    private void beginCapture(CaptureInfo info) {
        ensureStarted();
        // A second start while capturing is rejected with -2 instead of restarting the capture.
        if (capturing) {
            sendMessage(6, -2);
            return;
        }
        if (captureManager == null) {
            captureManager = new CaptureManager(this);
        }
        captureInfo = info;
        if (projection == null) {
            pendingAction = 2;
            // 尚未授权，先请求授权，授权后再开始录制
            requestAuth(this);
        } else {
            startCapture(info, stateListener);
        }
        // capturing is set even while the service is only waiting for the grant, so a repeated
        // start during authorization is also rejected.
        capturing = true;
    }

    private void startCapture(CaptureInfo info, StateListener stateListener) {
        captureManager.start(info, stateListener, projection);
    }

    private void stopCaptureSimple(boolean quitImmediately) {
        stopCapture(quitImmediately, false);
    }

    private void stopCapture(boolean quitImmediately, boolean reset) {
        if (captureManager != null) {
            // The manager is discarded after each stop, so the next beginCapture builds a new one.
            captureManager.stop(quitImmediately, reset);
            captureManager = null;
        }
        // Only stops that come through stopAll reset capturing and paused here. The other callers
        // set capturing themselves.
        if (restarting) {
            capturing = false;
            paused = false;
        }
    }

    /**
     * Pairs a key with either a String or a List of strings, the two value types that sendMessage
     * puts into an intent.
     */
    static class Extra {

        public Extra(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public Extra(String key, List<String> value) {
            this.key = key;
            this.value = value;
        }

        public String key;
        public Object value;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // When the task is removed, an active capture is stopped only on the ROMs that OSUtil
        // detects here, and elsewhere it keeps running. An idle service simply stops itself.
        boolean isSpecialOS = (OSUtil.is360() || OSUtil.isEmui() || OSUtil
            .isMiui() || OSUtil.isSmartisan() || OSUtil
            .isFlyme() || OSUtil.isOppo() || OSUtil.isVivo());
        Log.e(TAG, "onTaskRemoved: " + this + " >" + rootIntent + " >" + capturing + " >" + isSpecialOS);
        if (capturing) {
            if (isSpecialOS) {
                // 只针对某些特定 ROM
                stopAll(true, true);
            }
        } else {
            stopSelf();
        }
        super.onTaskRemoved(rootIntent);
    }
}
