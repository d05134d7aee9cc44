// Stand-in for the VECore video SDK (com.vecore, closed, not served): the camera recorder. The camera is
// a device this stand-in does not have: prepare opens a camera that shows nothing, a recording runs
// its clock (onGetRecordStatus) but gets no frames, so stopping it ends with RESULT_NO_FRAMES and
// writes no file; a shot likewise reports RESULT_NO_FRAMES. Settings (filters, beauty, music, mute,
// flash, facing) are kept as set.
package com.vecore.recorder.api;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.vecore.Music;

import java.util.ArrayList;
import java.util.List;

public class RecorderCore {
    public static final int RESULT_OK = 1;
    /** No camera frames came in, so nothing was recorded. */
    public static final int RESULT_NO_FRAMES = -1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<Music> MUSICS = new ArrayList<>();

    private static RecorderConfig config = new RecorderConfig();
    private static IRecorderCallBackShot callback;
    private static IRecorderPreivewCallBack previewCallBack;
    private static IRecorderTextureCallBack textureCallBack;
    private static ICameraZoomHandler zoomHandler;
    private static boolean prepared;
    private static boolean recording;
    private static long recordStart;
    private static boolean front;
    private static boolean beauty;
    private static boolean mute;
    private static int micFactor = 100;
    private static int orientation;
    private static float filterValue = 1f;
    private static String lookupFilter;
    private static Object osd;

    private static final Runnable STATUS = new Runnable() {
        @Override
        public void run() {
            if (recording && callback != null) {
                callback.onGetRecordStatus((int) (SystemClock.uptimeMillis() - recordStart), 0, 0);
                MAIN.postDelayed(this, 100);
            }
        }
    };

    public static void setRecorderConfig(RecorderConfig recorderConfig) {
        config = recorderConfig;
        front = recorderConfig.enableFront;
        beauty = recorderConfig.enableBeautify;
    }

    public static void prepare(ViewGroup parent, IRecorderCallBackShot recorderCallBack) {
        callback = recorderCallBack;
        prepared = true;
        MAIN.post(() -> {
            if (callback != null) {
                callback.onCamera(RESULT_OK, "camera opened");
                callback.onPrepared(RESULT_OK, "prepared");
            }
        });
    }

    public static void resetPrepared() {
        prepared = false;
    }

    public static void onDestory() {
        if (recording) {
            stopRecord();
        }
        MAIN.removeCallbacks(STATUS);
        callback = null;
        prepared = false;
    }

    public static void setCameraZoomHandler(ICameraZoomHandler handler) {
        zoomHandler = handler;
    }

    public static void setPreviewCallBack(IRecorderPreivewCallBack callBack) {
        previewCallBack = callBack;
    }

    public static void setTextureCallBack(IRecorderTextureCallBack callBack) {
        textureCallBack = callBack;
    }

    public static void startRecord(String path) {
        startRecord(path, null, 1.0);
    }

    public static void startRecord(String path, Object extra, double speed) {
        if (recording) {
            return;
        }
        recording = true;
        recordStart = SystemClock.uptimeMillis();
        MAIN.post(() -> {
            if (callback != null) {
                callback.onRecordBegin(RESULT_OK, path);
            }
        });
        MAIN.postDelayed(STATUS, 100);
    }

    public static void stopRecord() {
        if (!recording) {
            return;
        }
        recording = false;
        MAIN.removeCallbacks(STATUS);
        IRecorderCallBackShot cb = callback;
        MAIN.post(() -> {
            if (cb != null) {
                cb.onRecordEnd(RESULT_NO_FRAMES, "no camera frames were recorded");
            }
        });
    }

    public static boolean isRecording() {
        return recording;
    }

    public static void shotPicture(boolean fromPreview, String path, int width, int height, int quality) {
        IRecorderCallBackShot cb = callback;
        MAIN.post(() -> {
            if (cb != null) {
                cb.onScreenShot(RESULT_NO_FRAMES, path);
            }
        });
    }

    public static void switchCamera() {
        front = !front;
    }

    public static boolean isFaceFront() {
        return front;
    }

    /** The stand-in camera has no flash: it stays off and a change is refused. */
    public static boolean getFlashMode() {
        return false;
    }

    public static boolean setFlashMode(boolean on) {
        return false;
    }

    public static void cameraFocus(int x, int y, Object listener) {
    }

    public static void setOrientation(int degrees) {
        orientation = degrees;
    }

    public static void enableBeauty(boolean enable) {
        beauty = enable;
    }

    public static boolean isBeautyEnabled() {
        return beauty;
    }

    public static void setMute(boolean m) {
        mute = m;
    }

    public static void setMicFactor(int factor) {
        micFactor = factor;
    }

    public static void addMusic(Music music) {
        if (music != null && !MUSICS.contains(music)) {
            MUSICS.add(music);
        }
    }

    public static void removeMusic(Music music) {
        MUSICS.remove(music);
    }

    public static void setLookupFilter(String path) {
        lookupFilter = path;
    }

    /** Between two filters while swiping: from one to the other by percent. */
    public static void setLookupFilter(String from, String to, double percent) {
        lookupFilter = percent < 0.5f ? from : to;
    }

    public static void setColorEffect(String path) {
        lookupFilter = path;
    }

    public static void setColorEffect(String from, String to, double percent) {
        lookupFilter = percent < 0.5f ? from : to;
    }

    public static float getFilterValue() {
        return filterValue;
    }

    public static void setFilterValue(float value) {
        filterValue = value;
    }

    public static void registerOSD(Object osdView) {
        osd = osdView;
    }

    public static boolean isRegistedOsd() {
        return osd != null;
    }
}
