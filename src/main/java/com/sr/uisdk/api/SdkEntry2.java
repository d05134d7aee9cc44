/*
 * Static entry point for the screen recording UI. initialize must run first: it publishes
 * recordings left listed from a previous run, loads settings, initializes ScreenRecordManager and
 * fixes the record and root paths. Capture calls return silently until that initialization
 * succeeds. Pause state is switched on ScreenRecordManager, mirrored on the float window, and
 * announced by a delayed local broadcast. Screens are opened from the background through a
 * PendingIntent after ROM-specific permission checks.
 */
package com.sr.uisdk.api;

import android.Manifest;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sr.core.RecSdkConfig;
import com.sr.core.ScreenRecordManager;
import com.sr.uisdk.R;
import com.sr.uisdk.ScreenRecordActivity;
import com.sr.uisdk.camera.FloatCameraWindow;
import com.sr.uisdk.utils.FloatWindowController;
import com.sr.uisdk.utils.MediaFiles;
import com.sr.uisdk.utils.MediaUtils;
import com.sr.uisdk.utils.OutputFlags;
import com.sr.uisdk.utils.RecordHelper;
import com.sr.uisdk.utils.SrConfig;
import com.sr.uisdk.utils.permission.BackgroundPermissionUtil;
import com.sr.uisdk.utils.permission.OppoPermissions;
import com.sr.uisdk.utils.permission.RomUtils;
import com.welnelin.api.CaptureManager;
import com.vecore.base.lib.utils.OSUtil;

import java.util.List;

public class SdkEntry2 {
    /**
     * Either the caller's custom path or DCIM/sr; set only by initialize and null before it.
     */
    private static String recordPath;

    private static SharedPreferences configPrefs;
    /**
     * Result of ScreenRecordManager.initialize; while it is false, isAppKeyInvalid reports invalid
     * and capture starts are skipped.
     */
    private static boolean initialized = false;

    /**
     * The no-argument constructor binds this handler to the looper of the thread that first loads
     * the class; it is used only to post the delayed pause broadcast.
     */
    private static Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
            }
        }
    };

    /**
     * Reports whether a recording is in progress right now, not whether the device can record.
     */
    public static boolean isRecordSupported() {
        return ScreenRecordManager.isRecording();
    }

    /**
     * An uninitialized SDK counts as invalid without consulting CaptureManager.
     */
    static boolean isAppKeyInvalid(Context context) {
        if (!initialized) {
            Log.e("SdkEntry","SRUISdk not initialized!");
            return true;
        }
        return !CaptureManager.checkAppKey(context);
    }

    /**
     * Posts action_record_pause 100 ms later through LocalBroadcastManager, so only receivers
     * registered in this process hear it.
     */
    private static void sendPauseBroadcast(final Context context) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent("action_record_pause");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        },100);
    }

    /**
     * Acts only when a recording exists and is paused: it resumes the recording, clears the float
     * window's paused flag and broadcasts. In every other state nothing happens.
     */
    public static void pauseRecording(final Context context) {
        if (ScreenRecordManager.isRecording()) {
            if (ScreenRecordManager.isPaused()) {
                ScreenRecordManager.resumeRecording(context);
                FloatWindowController.getInstance().setPaused(false);
                sendPauseBroadcast(context);
            }
        }
    }

    public static boolean isAndroidLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static String getRecordPath() {
        return recordPath;
    }

    private static RecSdkConfig buildConfig(Context context, RectF region) {
        return RecordHelper.getInstance().buildConfig(context, region);
    }

    public static void startRecordActivity(Context context) {
        Intent intent = new Intent(context, ScreenRecordActivity.class);
        startActivityFromBackground(context, intent);
    }

    public static void initialize(Context context, String appId, String appKey, String licensePath, String customRootPath, String customRecordPath, boolean unboundPhone) {
        Context applicationContext = context.getApplicationContext();
        configPrefs = applicationContext.getSharedPreferences("sr_config", Context.MODE_PRIVATE);
        // A non-empty value holds paths stored by saveRecordingList in an earlier run; they are
        // published and the entry is cleared so they are not published twice.
        String localRecordList = configPrefs.getString("_recording_list", "");
        if (!TextUtils.isEmpty(localRecordList)) {
            restoreRecordings(context, localRecordList);
            saveRecordingList(null);
        }

        SrConfig.load(applicationContext);
        // The paths below are set even when this returns false.
        initialized = ScreenRecordManager.initialize(applicationContext, appId, appKey, licensePath, unboundPhone);
        if (!TextUtils.isEmpty(customRecordPath)) {
            recordPath = customRecordPath;
        } else {
            recordPath = Environment.DIRECTORY_DCIM + "/sr";
        }

        // An empty root falls back to the app's external files dir "sr". From API 29, a custom
        // root must start with the parent of the external or internal cache dir; otherwise it gets
        // the same fallback and a warning is logged.
        if (TextUtils.isEmpty(customRootPath)) {
            customRootPath = context.getExternalFilesDir("sr").getPath();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String checkRootPath1 = context.getExternalCacheDir().getParent();
            String checkRootPath2 = context.getCacheDir().getParent();
            if (!customRootPath.startsWith(checkRootPath1) && !customRootPath.startsWith(checkRootPath2)) {
                customRootPath = context.getExternalFilesDir("sr").getPath();
                Log.w("SdkEntry", "initialize:  customRootPath error !   Set to ：" + customRootPath);
            }
        }
        MediaFiles.setRootDir(customRootPath);
    }


    /**
     * Works as a toggle. While the camera is preparing it only logs, and when the camera is
     * enabled it removes the floating view. Otherwise it shows the floating camera if the CAMERA
     * permission is held, and shows a toast if not.
     */
    public static void openCamera(Context context) {
        if (OutputFlags.getInstance().getActive()) {
            Log.w("SdkEntry", "onCamera: camera is prepareing ... ");
        } else {
            if (OutputFlags.getInstance().getEnabled()) {
                FloatCameraWindow.getInstance().removeFloatView();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, R.string.permission_camera_error, Toast.LENGTH_SHORT).show();
                } else {
                    FloatCameraWindow.getInstance().init(context);
                    FloatCameraWindow.getInstance().show();
                }
            }
        }
    }

    /**
     * Pauses any running recording without checking whether it is already paused, then marks the
     * float window paused and sends the same delayed broadcast.
     */
    public static void resumeRecording(final Context context) {
        if (ScreenRecordManager.isRecording()) {
            ScreenRecordManager.pauseRecording(context);
            FloatWindowController.getInstance().setPaused(true);
            sendPauseBroadcast(context);
        }
    }

    /**
     * Launches through an immutable PendingIntent with request code 1. On any failure it calls
     * startActivity instead, and setFlags there replaces earlier flags such as
     * EXCLUDE_FROM_RECENTS with NEW_TASK alone.
     */
    private static void launchPendingActivity(Context context, Intent intent) {
        try {
            PushAutoTrackHelper.hookIntentGetActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, 1, intent, PendingIntent.FLAG_IMMUTABLE);
            pendingIntent.send();
        } catch (Exception e) {
            e.printStackTrace();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Joins the paths with '*', so [a.mp4, b.mp4] is stored as a.mp4*b.mp4, while null or empty
     * input stores "", which initialize skips. The write is applied asynchronously.
     */
    public static void saveRecordingList(List<String> list) {
        if (configPrefs != null) {
            String localRecordList;
            if (list != null && list.size() > 0) {
                int size = list.size();
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < size; i++) {
                    if (i != size - 1) {
                        stringBuffer.append(list.get(i) + "*");
                    }else {
                        stringBuffer.append(list.get(i));
                    }
                }
                localRecordList = stringBuffer.toString();
            } else {
                localRecordList = "";
            }
            SharedPreferences.Editor edit = configPrefs.edit();
            edit.putString("_recording_list", localRecordList);
            edit.apply();
        }
    }

    /**
     * Example: a.mp4*b.mp4 publishes a.mp4 and then b.mp4, while a string without '*' is published
     * as one path.
     */
    private static void restoreRecordings(Context context, String localRecordList) {
        if (!TextUtils.isEmpty(localRecordList)) {
            if (localRecordList.contains("*")){
                // split takes a regex, so the separator must be escaped
                String[] split = localRecordList.split("\\*");
                if (split!=null){
                    for (String path : split) {
                        MediaUtils.publishMedia(context,path);
                    }
                }
            }else {
                MediaUtils.publishMedia(context,localRecordList);
            }
        }
    }

    /**
     * On MIUI from API 23 it first requires background-start permission. It then looks among up to
     * 10 running tasks for one whose base activity is in this package, moves that task to the
     * front and launches with NEW_TASK and EXCLUDE_FROM_RECENTS. If no task matches or an
     * exception occurs, it launches the intent as given. On other systems it checks permission
     * only on ROMs that RomUtils flags. A failed check shows a toast and launches nothing.
     */
    private static void startActivityFromBackground(Context context, Intent startIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && OSUtil.isMiui()) {
            if (!OppoPermissions.hasBackgroundStartPermission(context)) {
                Toast.makeText(context, R.string.sr_no_bg_start_permission,Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(10);;
                boolean isProcessing = false;
                if (taskInfoList != null && taskInfoList.size() > 0) {
                    String processName = context.getPackageName();
                    for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                        if (taskInfo.baseActivity.getPackageName().equals(processName)) {
                            activityManager.moveTaskToFront(taskInfo.id, ActivityManager.MOVE_TASK_WITH_HOME);
                            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            launchPendingActivity(context, startIntent);
                            isProcessing =true;
                            break;
                        }
                    }
                }
                if (!isProcessing) {
                    launchPendingActivity(context,startIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                launchPendingActivity(context,startIntent);
            }
        } else {
            if (RomUtils.needsBackgroundStartCheck()) {
                boolean canBackgroundStart = BackgroundPermissionUtil.canBackgroundStart(context);
                if (!canBackgroundStart) {
                    Toast.makeText(context, R.string.sr_no_bg_start_permission,Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            launchPendingActivity(context, startIntent);
        }
    }

    public static void startCapture(Context context) {
        startCaptureWithArea(context, null);
    }

    public static void stopCapture(Context context) {
        if (ScreenRecordManager.isRecording()) {
            ScreenRecordManager.stopRecording(context);
        }
    }

    /**
     * Returns silently when the SDK is uninitialized or the app key fails, and does nothing below
     * API 21.
     */
    public static void startCaptureWithArea(Context context, RectF captureRect) {
        if (isAppKeyInvalid(context)) return;
        if (isAndroidLollipop()) {
            RecSdkConfig recSdkConfig = buildConfig(context, captureRect);
            RecordHelper.getInstance().startRecord(context, recSdkConfig);
        }
    }
}
