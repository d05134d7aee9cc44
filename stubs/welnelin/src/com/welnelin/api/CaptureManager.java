// Stand-in for the screen-capture SDK (com.welnelin.api, closed, not served): the screen-capture engine. The SDK
// is licensed: checkAppKey always refuses (as the vendor's licence server would for a key it did
// not issue). A capture records what it is given, the screen of the MediaProjection, into the
// capture's video file (a path, or a gallery row's content URI) with the platform's MediaRecorder, and
// reports its time (milliseconds) and the finished file; the capture ends when the projection stops.
package com.welnelin.api;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class CaptureManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private MediaRecorder recorder;
    private VirtualDisplay display;
    private ParcelFileDescriptor output;
    private StateListener listener;
    private String outputPath;
    private long startedAt;
    private long pausedFor;
    private long pausedAt;
    private boolean audioMute;
    private MusicFilterType musicFilter = MusicFilterType.MUSIC_FILTER_NORMAL;

    private final Runnable status = new Runnable() {
        @Override
        public void run() {
            if (recorder != null && listener != null) {
                if (pausedAt == 0) {
                    listener.onGetRecordStatus((int) (SystemClock.uptimeMillis() - startedAt - pausedFor));
                }
                MAIN.postDelayed(this, 500);
            }
        }
    };

    /** The projection stopped (by the system or the user): the capture ends with it. */
    private final MediaProjection.Callback projectionStopped = new MediaProjection.Callback() {
        @Override
        public void onStop() {
            stop(false, false);
        }
    };

    public CaptureManager(Context context) {
        this.context = context;
    }

    public static void initilize(Context context, String appKey, String appSecret, String deviceId, boolean debug) {
    }

    /** The licence check: always refused. */
    public static boolean checkAppKey(Context context) {
        return false;
    }

    public void start(CaptureInfo info, StateListener stateListener, MediaProjection projection) {
        listener = stateListener;
        outputPath = !TextUtils.isEmpty(info.getVideoPath()) ? info.getVideoPath() : stateListener.getClipPath();
        if (projection == null || TextUtils.isEmpty(outputPath) || info.getWidth() <= 0 || info.getHeight() <= 0) {
            stateListener.onFailed(-1, "nothing to capture");
            return;
        }
        // a gallery row is written through its file descriptor
        boolean row = isGalleryRow();
        File out = new File(outputPath);
        if (!row && out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        int source = info.getAudioSource();
        boolean withMic = !info.isMute() && !audioMute && (source == 1 || source == 3);
        MediaRecorder mediaRecorder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new MediaRecorder(context) : new MediaRecorder();
        try {
            if (withMic) {
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            if (row) {
                output = context.getContentResolver().openFileDescriptor(Uri.parse(outputPath), "rw");
                mediaRecorder.setOutputFile(output.getFileDescriptor());
            } else {
                mediaRecorder.setOutputFile(outputPath);
            }
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (withMic) {
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            mediaRecorder.setVideoSize(info.getWidth(), info.getHeight());
            mediaRecorder.setVideoFrameRate(info.getFrameRate());
            mediaRecorder.setVideoEncodingBitRate(info.getVideoEncodingBitRate());
            mediaRecorder.prepare();
            projection.registerCallback(projectionStopped, MAIN);
            display = projection.createVirtualDisplay("capture", info.getWidth(), info.getHeight(),
                    context.getResources().getDisplayMetrics().densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    mediaRecorder.getSurface(), null, null);
            mediaRecorder.start();
        } catch (Exception e) {
            mediaRecorder.release();
            closeOutput();
            if (display != null) {
                display.release();
                display = null;
            }
            stateListener.onFailed(-1, String.valueOf(e.getMessage()));
            return;
        }
        recorder = mediaRecorder;
        startedAt = SystemClock.uptimeMillis();
        pausedFor = 0;
        pausedAt = 0;
        stateListener.onRecordBegin();
        MAIN.postDelayed(status, 500);
    }

    public boolean pause() {
        if (recorder == null || pausedAt != 0) {
            return false;
        }
        recorder.pause();
        pausedAt = SystemClock.uptimeMillis();
        return true;
    }

    public boolean continueCapture() {
        if (recorder == null || pausedAt == 0) {
            return false;
        }
        recorder.resume();
        pausedFor += SystemClock.uptimeMillis() - pausedAt;
        pausedAt = 0;
        return true;
    }

    /** Ends the capture; the listener gets the video file, or a failure when it could not be finished. */
    public void stop(boolean quitImmediately, boolean reset) {
        MediaRecorder mediaRecorder = recorder;
        if (mediaRecorder == null) {
            return;
        }
        recorder = null;
        MAIN.removeCallbacks(status);
        boolean finished;
        try {
            mediaRecorder.stop();
            finished = true;
        } catch (RuntimeException e) {
            finished = false;
        }
        mediaRecorder.release();
        closeOutput();
        if (display != null) {
            display.release();
            display = null;
        }
        if (listener != null) {
            if (finished) {
                listener.onSuccess(new ArrayList<>(Collections.singletonList(outputPath)));
            } else {
                if (isGalleryRow()) {
                    context.getContentResolver().delete(Uri.parse(outputPath), null, null);
                } else {
                    new File(outputPath).delete();
                }
                listener.onFailed(-1, "no frames were captured");
            }
        }
    }

    /** The capture's file is a gallery row (content://, what the recorder gives from Android Q on). */
    private boolean isGalleryRow() {
        return outputPath.startsWith("content:");
    }

    private void closeOutput() {
        if (output != null) {
            try {
                output.close();
            } catch (IOException ignored) {
            }
            output = null;
        }
    }

    /** The sound can only be chosen before a capture starts. */
    public boolean swtichAudioSource(int source) {
        return recorder == null;
    }

    public void setAudioMute(boolean mute) {
        audioMute = mute;
    }

    public void setMusicFilter(MusicFilterType type) {
        musicFilter = type;
    }
}
