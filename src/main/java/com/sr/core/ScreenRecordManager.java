/*
 * Static facade for the screen-recording SDK: commands go out to RecSdkService and status comes
 * back through local broadcasts. initialize must succeed first. It stores the application context,
 * initializes CaptureManager and CoreUtils, and registers the shared message receiver. Until then,
 * every method that sends a command throws IllegalStateException. Each command packs a numeric
 * "com.srsdk.messageType" code and its extras into an explicit service intent. The receiver
 * updates the static recording flag from service events and forwards them to the single registered
 * RecordListener. The paused flag is set locally as commands are sent.
 */
package com.sr.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welnelin.api.CaptureManager;
import com.welnelin.api.MusicFilterType;
import com.vecore.base.lib.utils.CoreUtils;

import java.util.ArrayList;

public class ScreenRecordManager {
    /**
     * Callbacks for one recording session; getClipPath is read back through getClipPath2.
     */
    public interface RecordListener {
        void onGetRecordStatus(int seconds);
        void onRecordBegin();
        void onRecordFailed(int errorCode, String errorMsg);
        void onRecordFinished(ArrayList<String> savedFileList);
        String getClipPath();
    }


    private static boolean initialized;
    private static Context appContext;
    /**
     * Set true by the service's started event and false by its finished or failed events, or
     * through setRecording; sending commands alone never changes it.
     */
    private static boolean recording;
    /**
     * Changed only when a start, stop, pause or resume command is sent, before the service has
     * acted on it.
     */
    private static boolean paused;//暂停

    /**
     * Holds only the listener from the latest startRecording call; events go to that one and
     * earlier listeners hear nothing more.
     */
    private static RecordListener listener;

    /**
     * Created once and registered in initialize; it receives only broadcasts sent inside this
     * process through LocalBroadcastManager.
     */
    private static final RecordMessageReceiver messageReceiver = new RecordMessageReceiver() {
        @Override
        protected void onRecordStatus(int secondsRecorded) {
            if (listener != null) {
                listener.onGetRecordStatus(secondsRecorded);
            }
        }

        @Override
        protected void onRecordStarted() {
            recording = true;
            if (listener != null) {
                listener.onRecordBegin();
            }
        }

        @Override
        protected void onRecordFailed(int errorCode, String errorMsg) {
            recording = false;
            if (listener != null) {
                listener.onRecordFailed(errorCode, errorMsg);
            }
        }

        @Override
        protected void onRecordFinished(ArrayList<String> savedFileList) {
            recording = false;
            if (listener != null) {
                listener.onRecordFinished(savedFileList);
            }
        }

        @Override
        protected void onShotSuccess(String shotFile, int shotType) {
            Intent intent = new Intent("action_sr_shot_success");
            intent.putExtra("param_sr_path", shotFile);
            intent.putExtra("action_sr_shot_type", shotType);
            // appContext is assigned before this receiver is registered, so it is non-null
            // whenever a shot event arrives.
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        }

        @Override
        protected void onShotFailed(String msg) {
            Log.e("RecSdkManager", "onShotFailed: " + msg);
        }
    };

    public static boolean isRecording() {
        return recording;
    }

    static void setRecording(boolean recording) {
        ScreenRecordManager.recording = recording;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static boolean initialize(Context context, String key, String secret, String did, boolean debug) {
        // After one success, later calls return true at once and their arguments are ignored.
        if (!initialized) {
            // API lv21+ Check
            if (!CoreUtils.hasL()) {
                Log.e("RecSdkManager", "initilize: Low API level, need 21+.");
                // Returns false without setting anything, so on a device below API 21 the SDK
                // stays uninitialized and every command throws.
                return initialized;
            }
            appContext = context.getApplicationContext();
            CaptureManager.initilize(appContext, key, secret, did, debug);
            CoreUtils.init(appContext);
            LocalBroadcastManager.getInstance(appContext)
                    .registerReceiver(messageReceiver,
                            new IntentFilter("com.srsdk.ACTION_MSG"));
            initialized = true;
        }

        return initialized;
    }

    /**
     * start record
     *
     * @param context local context
     * @param config  record config
     */
    public static void startRecording(Context context, RecSdkConfig config, RecordListener listener) {
        if (!initialized) {
            throw new IllegalStateException("Screen Record sdk not initialized!");
        }

        ScreenRecordManager.listener = listener;

        Intent intent = new Intent(context, RecSdkService.class);
        // Type 2 asks the service to start; the config rides along as an intent extra, so
        // RecSdkConfig must be a type an Intent can carry.
        intent.putExtra("com.srsdk.messageType", 2);
        intent.putExtra("intent_extra_rec_config", config);
        startServiceCompat(context, intent);
        paused = false;
    }
    /**
     * stop recording
     *
     * @param context local context
     */
    public static void stopRecording(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Screen Record sdk not initialized!");
        }

        Intent intent = new Intent(context, RecSdkService.class);
        intent.putExtra("com.srsdk.messageType", 3);
        startServiceCompat(context, intent);
        paused = false;
    }
    /**
     * pause recording
     *
     * @param context local context
     */
    public static void pauseRecording(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Screen Record sdk not initialized!");
        }

        Intent intent = new Intent(context, RecSdkService.class);
        intent.putExtra("com.srsdk.messageType", 7);
        startServiceCompat(context, intent);
        paused = true;
    }
    /**
     * resume recording from paused
     *
     * @param context local context
     */
    public static void resumeRecording(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Screen Record sdk not initialized!");
        }

        Intent intent = new Intent(context, RecSdkService.class);
        intent.putExtra("com.srsdk.messageType", 8);
        startServiceCompat(context, intent);
        paused = false;
    }
    /**
     * capture screen shot
     *  @param context local context
     * @param  saveFile the save path
     */
    public static void captureScreenshot(Context context,String saveFile) {
        sendShot(context, saveFile, 0);
    }
    /**
     * capture video screen shot
     *  @param context local context
     * @param  saveFile the save path
     */
    public static void captureVideoShot(Context context,String saveFile) {
        sendShot(context, saveFile, 1);
    }
    /**
     * set music filter
     *  @param context local context
     * @param  type music type
     */
    public static void setMusicFilter(Context context, MusicFilterType type) {
        if (!initialized) {
            throw new IllegalStateException("Screen Record sdk not initialized!");
        }
        Intent intent = new Intent(context, RecSdkService.class);
        intent.putExtra("com.srsdk.messageType", 13);
        intent.putExtra("intent_extra_rec_music_type",
                type != null ? type.ordinal()
                        : MusicFilterType.MUSIC_FILTER_NORMAL.ordinal());
        startServiceCompat(context, intent);
    }

    public static void setMuted(Context context, boolean mute) {
        if (!initialized) {
            throw new IllegalStateException("Screen Record sdk not initialized!");
        }
        Intent intent = new Intent(context, RecSdkService.class);
        intent.putExtra("com.srsdk.messageType", 10);
        // Sent as an int, 1 for muted and 0 for not muted.
        intent.putExtra("intent_extra_rec_muted", mute ? 1 : 0);
        startServiceCompat(context, intent);
    }

    public static void setAudioSource(Context context, int source) {
        if (!initialized) {
            throw new IllegalStateException("Screen Record sdk not initialized!");
        }
        Intent intent = new Intent(context, RecSdkService.class);
        intent.putExtra("com.srsdk.messageType", 14);
        intent.putExtra("intent_extra_rec_audio_source", source );
        startServiceCompat(context, intent);
    }

    /**
     * From Android 8.0 a service started from the background must go through
     * startForegroundService, and that service then has to call startForeground within a few
     * seconds or the system raises an error.
     */
    private static void startServiceCompat(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * shotType is 0 for a screenshot and 1 for a video shot, as passed by the two public callers,
     * and goes under "intent_action" as an int.
     */
    private static void sendShot(Context context, String saveFile, int shotType) {
        if (!initialized) {
            throw new IllegalStateException("Screen Record sdk not initialized!");
        }
        Intent intent = new Intent(context, RecSdkService.class);
        intent.putExtra("com.srsdk.messageType", 100);
        intent.putExtra("intent_action", shotType);
        intent.putExtra("param_shot_path", saveFile);
        startServiceCompat(context, intent);
    }

    /**
     * Returns null when startRecording has not yet set a listener.
     */
    public static String getClipPath2() {
        if(listener!=null){
            return listener.getClipPath();
        }
        return null;
    }


}
