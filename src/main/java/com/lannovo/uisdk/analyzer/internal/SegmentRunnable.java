package com.lannovo.uisdk.analyzer.internal;

import android.graphics.Bitmap;

import com.vecore.gles.RawTexture;

/**
 * Cuts out one frame on a worker thread: hands the frame's texture and the mask to the callback,
 * then wakes whoever waits on lock.
 */
public class SegmentRunnable implements Runnable {
    public final Object lock = new Object();
    private final RawTexture texture;
    private final Bitmap bitmap;
    private final Callback callback;
    private final SegmentationEngine engine;

    public interface Callback {
        void onSegment(RawTexture originalTexture, Bitmap maskBitmap);
    }

    public SegmentRunnable(RawTexture texture, Bitmap bitmap, Callback callback, SegmentationEngine engine) {
        this.texture = texture;
        this.bitmap = bitmap;
        this.callback = callback;
        this.engine = engine;
    }

    @Override
    public void run() {
        Bitmap mask = engine == null ? null : engine.segment(bitmap);
        synchronized (lock) {
            callback.onSegment(texture, mask);
            lock.notifyAll();
        }
    }
}
