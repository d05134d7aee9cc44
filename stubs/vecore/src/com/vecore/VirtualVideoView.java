// Stand-in for the VECore video SDK (com.vecore, closed, not served): the preview player view of a
// VirtualVideo. It draws nothing: it keeps the play clock (position moves with real time while
// playing, stops at the end) and tells its listener as the engine's player would.
package com.vecore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VirtualVideoView extends FrameLayout implements PlayerControl {
    private static final long TICK_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerListener listener;
    private float duration;
    private float position;
    private boolean playing;
    private long startedAt;
    private float startedFrom;
    private int videoWidth;
    private int videoHeight;
    private float previewAspectRatio;

    public VirtualVideoView(Context context) {
        super(context);
    }

    public VirtualVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            position = Math.min(duration, startedFrom + (SystemClock.uptimeMillis() - startedAt) / 1000f);
            if (listener != null) {
                listener.onGetCurrentPosition(position);
            }
            if (position >= duration) {
                playing = false;
                if (listener != null) {
                    listener.onPlayerCompletion();
                }
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    void prepare(float duration, int videoWidth, int videoHeight) {
        stop();
        this.duration = duration;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        handler.post(() -> {
            if (listener != null) {
                listener.onPlayerPrepared();
            }
        });
    }

    public void setOnPlaybackListener(PlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        if (playing || duration <= 0) {
            return;
        }
        if (position >= duration) {
            position = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        startedFrom = position;
        handler.postDelayed(tick, TICK_MS);
    }

    @Override
    public void pause() {
        if (playing) {
            position = Math.min(duration, startedFrom + (SystemClock.uptimeMillis() - startedAt) / 1000f);
            playing = false;
            handler.removeCallbacks(tick);
        }
    }

    @Override
    public void stop() {
        playing = false;
        handler.removeCallbacks(tick);
        position = 0;
    }

    @Override
    public void seekTo(float seconds) {
        position = Math.max(0, Math.min(duration, seconds));
        if (playing) {
            startedAt = SystemClock.uptimeMillis();
            startedFrom = position;
        }
    }

    @Override
    public float getCurrentPosition() {
        return playing ? Math.min(duration, startedFrom + (SystemClock.uptimeMillis() - startedAt) / 1000f) : position;
    }

    @Override
    public float getDuration() {
        return duration;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /** Width:height of the preview; 0 follows the video. */
    public void setPreviewAspectRatio(float ratio) {
        previewAspectRatio = ratio;
        requestLayout();
    }

    /** The longer side the preview can take, in pixels. */
    public int getPreviewMaxWH() {
        return Math.max(getWidth(), getHeight());
    }

    public void cleanUp() {
        stop();
        duration = 0;
        handler.removeCallbacksAndMessages(null);
    }
}
