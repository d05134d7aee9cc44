/*
 * Runs ML Kit face detection and selfie segmentation on bitmaps away from the calling thread, and
 * splices segmentation into the VECore camera render path. VisionProcessor is a process-wide
 * singleton. Callers register a callback, which also initialises the matching helper, then pass
 * bitmaps to detectFaces or segment; a busy flag drops new requests until the running task reports
 * success or failure. SegmentingFrameListener reads each camera frame back from GL into bitmaps,
 * gets a mask through the same segmentation helper, and composites frame and mask into an
 * off-screen texture whose id it returns in place of the frame's texture. MaskSuccessListener
 * turns an ML Kit mask into an alpha bitmap for both paths, and SegmentationWaiter lets a thread
 * block until one segmentation ends.
 */
package com.bravotra.vecamerateleprompter.vision;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.opengl.GLES20;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.segmentation.SegmentationMask;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.gles.BitmapTexture;
import com.vecore.gles.ExtTexture;
import com.vecore.gles.GLES20Canvas;
import com.vecore.gles.RawTexture;
import com.vecore.gles.UploadedTexture;
import com.vecore.listener.ExtraDrawFrameListener;
import com.vecore.models.ExtraDrawFrame;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class VisionProcessor {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully constructed object to
     * other threads.
     */
    private static volatile VisionProcessor instance;
    /**
     * Busy flags: while one is true, segment or detectFaces returns without doing anything; each
     * is cleared by the task's success or failure callback, when the helper returns no task, or by
     * the matching stop method.
     */
    private boolean segmenting = false, detecting = false;
    private final ArrayList<SegmentingFrameListener> frameListeners = new ArrayList<>();
    private FacePointsCallback faceListener;
    private SegmentationCallback segmentationListener;

    /**
     * Reads without locking on the fast path and locks only while the first instance is created,
     * re-checking inside so two racing threads cannot both construct one.
     */
    public static VisionProcessor getInstance() {
        if (instance == null) {
            synchronized (VisionProcessor.class) {
                if (instance == null) {
                    instance = new VisionProcessor();
                }
            }
        }
        return instance;
    }

    /**
     * Calls release on each held frame listener, which frees its GL objects, then empties the
     * list.
     */
    public void releaseFrameListeners() {
        if (frameListeners.size() > 0) {
            for (SegmentingFrameListener listener : frameListeners) {
                listener.release();
            }
            frameListeners.clear();
        }
    }

    /**
     * Initialises the face detector before storing the callback; detectFaces does nothing while
     * the callback is null.
     */
    public void setFaceListener(FacePointsCallback faceListener) {
        FaceDetectHelper.getInstance().init();
        this.faceListener = faceListener;
    }

    public void setSegmentationListener(SegmentationCallback listener) {
        SelfieSegmentHelper.getInstance().init();
        this.segmentationListener = listener;
    }

    /**
     * Drops the call while a detection is running. The bitmap is processed on a pool thread, each
     * face's landmarks are normalised with the bitmap size and scale, and the listener gets an
     * empty list when no face is found or null on failure.
     */
    public void detectFaces(Bitmap drawableBitmap, float scale) {
        if (!detecting && faceListener != null && drawableBitmap != null) {
            detecting = true;
            final Bitmap bitmap = drawableBitmap;
            ThreadPoolUtils.execute(new Runnable() {
                @Override
                public void run() {
                    Task<List<Face>> task = FaceDetectHelper.getInstance().detectFaces(bitmap);
                    if (task != null) {
                        task.addOnSuccessListener(new OnSuccessListener<List<Face>>() {
                            @Override
                            public void onSuccess(List<Face> faces) {
                                ArrayList<PointF[]> landmarksList = new ArrayList<>();
                                if (faces.size() > 0) {
                                    for (Face face : faces) {
                                        PointF[] normalizedLandmarks = FaceDetectHelper.getInstance()
                                                .getNormalizedLandmarks(face,bitmap.getWidth(), bitmap.getHeight(), scale);
                                        landmarksList.add(normalizedLandmarks);
                                    }
                                }
                                if (faceListener != null) {
                                    faceListener.onPointF(landmarksList);
                                }
                                // Cleared only after the callback returns, so a request arriving
                                // while results are delivered is dropped.
                                detecting = false;
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                if (faceListener != null) {
                                    faceListener.onPointF(null);
                                }
                                detecting = false;
                            }
                        });
                    } else {
                        // No task means no callback will ever clear the flag, so it is cleared
                        // here; otherwise every later detectFaces call would be dropped.
                        detecting = false;
                    }
                }
            });
        }
    }

    /**
     * Only drawableBitmap is segmented; sourceBitmap is handed back untouched with the resulting
     * mask, and tag is returned unchanged so the caller can match results. On failure the callback
     * receives null bitmaps and tag 0.
     */
    public void segment(Bitmap sourceBitmap, Bitmap drawableBitmap, int tag) {
        if (segmentationListener != null && !segmenting && drawableBitmap != null) {
            final Bitmap inputBitmap = drawableBitmap;
            segmenting = true;
            ThreadPoolUtils.execute(new Runnable() {
                @Override
                public void run() {
                    Task<SegmentationMask> task = SelfieSegmentHelper.getInstance().segment(inputBitmap);
                    // Same as in detectFaces: without a task nothing else would clear segmenting.
                    if (task == null) {
                        segmenting = false;
                        return;
                    }
                    task.addOnSuccessListener(new MaskSuccessListener(sourceBitmap, new MaskResultCallback() {
                        @Override
                        public void onSuccess(Bitmap source, Bitmap mask) {
                            segmenting = false;
                            if (segmentationListener != null) {
                                segmentationListener.onSegmentation(source, mask, tag);
                            }
                            segmenting = false;
                        }
                    })).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            if (segmentationListener != null) {
                                segmentationListener.onSegmentation(null, null, 0);
                            }
                            segmenting = false;
                        }
                    });
                }
            });
        }
    }

    /**
     * Clears both busy flags and releases both ML helpers and all frame listeners; setFaceListener
     * and setSegmentationListener initialise the helpers again.
     */
    public void releaseAll() {
        stopSegmentation();
        stopFaceDetection();
        releaseFrameListeners();
    }

    /**
     * Clearing the flag lets the next detectFaces start even while an earlier task is still
     * pending.
     */
    public void stopFaceDetection() {
        detecting = false;
        FaceDetectHelper.getInstance().release();
    }

    public void stopSegmentation() {
        segmenting = false;
        SelfieSegmentHelper.getInstance().release();
    }

    /**
     * Receives one landmark array per face, an empty list when no face is found, or null when
     * detection failed.
     */
    public interface FacePointsCallback {
        void onPointF(ArrayList<PointF[]> points);
    }

    /**
     * null bitmaps with tag 0 signal a failed segmentation.
     */
    public interface SegmentationCallback {
        void onSegmentation(Bitmap source, Bitmap mask, int tag);
    }

    /**
     * GL objects and the pixel buffer are created lazily in onDrawFrame and dropped by release,
     * after which the next frame recreates them; the last result bitmaps and the scaled size
     * survive a release.
     */
    public static class SegmentingFrameListener implements ExtraDrawFrameListener {

        private ExtTexture cameraTexture;
        private ByteBuffer pixelBuffer;
        private RawTexture renderTexture;
        private GLES20Canvas glCanvas;
        /**
         * Latest result: callbacks store the full-size source frame here and the alpha mask in
         * personBitmap; processFrame draws only when both are set.
         */
        private Bitmap maskBitmap;
        private Bitmap personBitmap;
        private int scaledWidth, scaledHeight;
        /**
         * When true, processFrame blocks the render thread until segmentation finishes; when
         * false, it starts a task and keeps drawing the last finished result.
         */
        private boolean asyncMode;
        /**
         * volatile because task callbacks clear it while processFrame reads it on the render
         * thread.
         */
        private volatile boolean processing;

        /**
         * Draws the camera texture, rotated by the frame's degrees plus 180, into renderTexture at
         * width x height, waits for GL to finish, reads the pixels into pixelBuffer and copies
         * them into a new ARGB bitmap. pixelBuffer is sized for the full frame, so any size up to
         * that fits, and rewind makes the copy start at byte 0.
         */
        private Bitmap renderFrameToBitmap(ExtraDrawFrame frame, int width, int height) {
            glCanvas.beginRenderTarget(renderTexture);
            GLES20Canvas.rotateTextureMatrix(frame.transforms, frame.degress + 180);
            glCanvas.drawTexture(cameraTexture, frame.transforms, 0, 0, width, height);
            ((Buffer) pixelBuffer).clear();
            GLES20.glFinish();
            GLES20.glReadPixels(0, 0, width, height, 6408, 5121, pixelBuffer);
            ((Buffer) pixelBuffer).rewind();
            Bitmap frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            frameBitmap.copyPixelsFromBuffer(pixelBuffer);
            // 结束离屏渲染
            glCanvas.endRenderTarget();
            glCanvas.deleteRecycledResources();
            ((Buffer) pixelBuffer).clear();
            return frameBitmap;
        }

        /**
         * Starts a segmentation when none is in flight (or on every frame in asyncMode), then
         * composites the newest result, which may come from an earlier frame. Returns true when it
         * drew into renderTexture, false when no result exists yet.
         */
        private boolean processFrame(ExtraDrawFrame extraDrawFrame) {
            if (asyncMode || !processing) {
                processing = true;
                // 缩略图用于抠图处理
                Bitmap processingBitmap = renderFrameToBitmap(extraDrawFrame, scaledWidth, scaledHeight);
                // 缓存原底处理图片
                Bitmap originFrameBitmap = renderFrameToBitmap(extraDrawFrame, extraDrawFrame.width, extraDrawFrame.height);
                if (asyncMode) {
                    // 同步处理抠图
                    MaskResultCallback callback = new MaskResultCallback() {
                        @Override
                        public void onSuccess(Bitmap source, Bitmap mask) {
                            personBitmap = mask;
                            maskBitmap = source;
                        }
                    };
                    // wait is entered while holding lock, and the waiter's notifyAll needs the
                    // same lock, so the notification cannot fire before this thread is waiting;
                    // the render thread stays blocked until success or failure.
                    SegmentationWaiter waiter = new SegmentationWaiter(originFrameBitmap, processingBitmap, callback);
                    synchronized (waiter.lock) {
                        ThreadPoolUtils.execute(waiter);
                        try {
                            waiter.lock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // 异步处理抠图
                    Task<SegmentationMask> task = SelfieSegmentHelper.getInstance().segment(processingBitmap);
                    if (task != null) {
                        task.addOnSuccessListener(new MaskSuccessListener(originFrameBitmap, new MaskResultCallback() {
                            @Override
                            public void onSuccess(Bitmap source, Bitmap mask) {
                                // Both fields are set under this lock so the read below never
                                // pairs a mask from one result with a frame from another.
                                synchronized (SegmentingFrameListener.this) {
                                    personBitmap = mask;
                                    maskBitmap = source;
                                }
                                // Lets the next frame launch another segmentation.
                                processing = false;
                            }
                        })).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                processing = false;
                            }
                        });
                    } else {
                        processing = false;
                    }
                }
            }
            Bitmap currentPerson, currentMask;
            // Same lock as the callback, so both references come from one result.
            synchronized (this) {
                currentPerson = personBitmap;
                currentMask = maskBitmap;
            }
            // Before the first successful result, frames pass through unchanged.
            if (currentPerson != null && currentMask != null) {
                glCanvas.beginRenderTarget(renderTexture);
                GLES20Canvas.rotateTextureMatrix(extraDrawFrame.transforms, extraDrawFrame.degress + 180);
                // 创建抠图结果mask
                UploadedTexture maskT = new BitmapTexture(currentMask);
                UploadedTexture personT = new BitmapTexture(currentPerson);
                // 叠加纹理
                GLES20.glBlendFunc(1, 771);
                glCanvas.drawTexture(personT, extraDrawFrame.transforms, 0, 0, extraDrawFrame.width, extraDrawFrame.height);
                GLES20.glBlendFunc(774, 0);
                glCanvas.drawTexture(maskT, extraDrawFrame.transforms, 0, 0, extraDrawFrame.width, extraDrawFrame.height);
                glCanvas.endRenderTarget();
                // 结束渲染
                glCanvas.deleteRecycledResources();
                // 回收资源
                maskT.recycle();
                personT.recycle();
                return true;
            }
            return false;
        }

        /**
         * Frees GL objects and the pixel buffer; nulling glCanvas makes the next onDrawFrame
         * rebuild all of them.
         */
        public void release() {
            if (cameraTexture != null) {
                cameraTexture.recycle();
                cameraTexture = null;
            }
            if (pixelBuffer != null) {
                ((Buffer) pixelBuffer).clear();
                pixelBuffer = null;
            }
            if (renderTexture != null) {
                renderTexture.recycle();
                renderTexture = null;
            }
            this.glCanvas = null;
        }

        /**
         * Returns 0 for a null frame; otherwise the id of renderTexture when a composite was
         * drawn, or the incoming texture id so the frame shows unchanged.
         */
        @Override
        public long onDrawFrame(ExtraDrawFrame extraDrawFrame, long ptsTime, Object extra) {
            if (extraDrawFrame == null) {
                return 0;
            }
            // Computed once: the shorter side becomes 640 and the longer keeps the aspect ratio,
            // e.g. 1920x1080 gives 1137x640 (640 * 1920 / 1080 = 1137.7, truncated). A frame
            // narrower than the result is used at full size, e.g. 480x360 would give 853 > 480, so
            // 480x360 is kept.
            if (scaledWidth <= 0 || scaledHeight <= 0) {
                // init scale size
                int maxSize = 640;
                int w = extraDrawFrame.width;
                int h = extraDrawFrame.height;
                if (w > h) {
                    scaledHeight = maxSize;
                    scaledWidth = (int) (maxSize * w * 1.0f / h);
                } else {
                    scaledWidth = maxSize;
                    scaledHeight = (int) (maxSize * h * 1.0f / w);
                }
                if (w < scaledWidth) {
                    scaledWidth = w;
                    scaledHeight = h;
                }
            }
            // Canvas and render target are sized from the frame that creates them and keep that
            // size until release.
            if (glCanvas == null) {
                // 创建离屏渲染画布
                glCanvas = new GLES20Canvas();
                glCanvas.setSize(extraDrawFrame.width, extraDrawFrame.height);
                // 创建离屏渲染纹理
                renderTexture = new RawTexture(extraDrawFrame.width, extraDrawFrame.height, false);
            }
            if (pixelBuffer == null) {
                // Four bytes per pixel for the full frame; e.g. 1920x1080 needs 8,294,400 bytes.
                pixelBuffer = ByteBuffer.allocateDirect(extraDrawFrame.width * 4 * extraDrawFrame.height).order(ByteOrder.LITTLE_ENDIAN);
            }

            // 创建源渲染纹理
            if (cameraTexture == null || cameraTexture.getId() != extraDrawFrame.textureId) {
                cameraTexture = new ExtTexture(glCanvas, extraDrawFrame.flags == 1 ? 36197 : 3553, extraDrawFrame.textureId);
                GLES20.glFinish();
                cameraTexture.setOpaque(false);
            }
            // launch segmentation
            boolean processResult = processFrame(extraDrawFrame);
            return processResult ? renderTexture.getId() : extraDrawFrame.textureId;
        }


    }

    /**
     * Runs one segmentation and notifies lock on success, on failure, or when no task can be
     * started, so a thread waiting on lock is woken in each of these cases.
     */
    public static class SegmentationWaiter implements Runnable {
        public final Object lock = new Object();
        /**
         * bitmap is the full frame returned with the mask; frame is the smaller image actually
         * segmented.
         */
        private final Bitmap bitmap, frame;
        private final MaskResultCallback callback;

        public SegmentationWaiter(Bitmap originFrameBitmap, Bitmap segmentingFrame, MaskResultCallback callback) {
            this.bitmap = originFrameBitmap;
            this.frame = segmentingFrame;
            this.callback = callback;
        }

        @Override
        public void run() {
            Task<SegmentationMask> task = SelfieSegmentHelper.getInstance().segment(frame);
            if (task != null) {
                MaskSuccessListener segmentSuccessListener = new MaskSuccessListener(bitmap, new MaskResultCallback() {
                    @Override
                    public void onSuccess(Bitmap source, Bitmap mask) {
                        // The callback runs before notifyAll, so the woken thread already sees the
                        // stored result.
                        if (callback != null) {
                            callback.onSuccess(source, mask);
                        }
                        synchronized (lock) {
                            lock.notifyAll();
                        }
                    }
                });
                task.addOnSuccessListener(segmentSuccessListener)
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                synchronized (lock) {
                                    lock.notifyAll();
                                }
                            }
                        });
            } else {
                synchronized (lock) {
                    lock.notifyAll();
                }
            }
        }
    }

    /**
     * Pairs one fixed source bitmap with the mask it converts on success.
     */
    public static class MaskSuccessListener implements OnSuccessListener<SegmentationMask> {

        private final Bitmap sourceBitmap;
        private final MaskResultCallback callback;

        public MaskSuccessListener(Bitmap sourceBitmap, MaskResultCallback callback) {
            this.sourceBitmap = sourceBitmap;
            this.callback = callback;
        }

        /**
         * Reads one float per pixel from the mask buffer, in row order, and uses it scaled by 255
         * and truncated as the alpha of a white pixel; e.g. 0.5 gives alpha 127, 1.0 gives 255.
         */
        private Bitmap maskToBitmap(SegmentationMask mask) {
            ByteBuffer maskBuffer = mask.getBuffer();
            int maskWidth = mask.getWidth();
            int maskHeight = mask.getHeight();
            int[] pixels = new int[maskWidth * maskHeight];
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = Color.argb((int) (255 * maskBuffer.getFloat()), 255, 255, 255);
            }
            // The pixel array is used with stride equal to the mask width, so rows map one to one.
            return Bitmap.createBitmap(pixels, maskWidth, maskHeight,
                    Bitmap.Config.ARGB_8888);
        }

        @Override
        public void onSuccess(@NonNull SegmentationMask mask) {
            if (callback != null) {
                callback.onSuccess(sourceBitmap, maskToBitmap(mask));
            }
        }
    }

    /**
     * First argument is the bitmap given to MaskSuccessListener, second the alpha mask built from
     * the segmentation result.
     */
    public interface MaskResultCallback {
        void onSuccess(Bitmap sourceBitmap, Bitmap maskBitmap);
    }
}
