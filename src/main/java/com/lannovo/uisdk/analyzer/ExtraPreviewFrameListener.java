/*
 * Cuts the subject out of an image object's frames when its ImageOb tag asks for segmentation, and
 * returns a composited texture in place of the incoming one. onDrawFrame sizes buffers from the
 * first frame, wraps the frame's texture and calls realTimeSegmentation. That method reads back a
 * downscaled RGBA copy, renders a full-size copy and blocks on a thread-pool SegmentRunnable,
 * whose callback applySegmentMask stores the mask and the texture. The stored mask and texture are
 * then blended into mRawTexture, whose id is returned. The last pts, the busy flag and the export
 * flag decide whether a frame is segmented again or reuses the stored mask.
 */
package com.lannovo.uisdk.analyzer;

import android.graphics.Bitmap;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.lannovo.uisdk.analyzer.internal.ResultListener;
import com.lannovo.uisdk.analyzer.internal.SegmentRunnable;
import com.lannovo.uisdk.analyzer.internal.SegmentationEngine;
import com.lannovo.uisdk.analyzer.internal.Util;
import com.lannovo.uisdk.bean.model.ImageOb;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.gles.BitmapTexture;
import com.vecore.gles.ExtTexture;
import com.vecore.gles.GLES20Canvas;
import com.vecore.gles.RawTexture;
import com.vecore.listener.ExtraDrawFrameListener;
import com.vecore.models.ExtraDrawFrame;
import com.vecore.models.PEImageObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ExtraPreviewFrameListener implements ExtraDrawFrameListener {
    //抠图用缩放图的短边长度
    private static final int MIN_BITMAP = 480;
    private int mId;
    private final PEImageObject mPEImageObject;
    private ImageOb mImageOb;
    /**
     * -1 means no frame has been handled yet; onDrawFrame compares it with the next pts to spot a
     * repeated frame.
     */
    private long mPts = -1;
    private ExtTexture mExtTexture;
    private GLES20Canvas mGLES20Canvas;
    /**
     * Direct buffer of mWidth*mHeight*4 bytes for RGBA readback, allocated once; the zoomed
     * readback also fits because the zoom size never exceeds the frame size, e.g. 1920x1080 zooms
     * to 853x480.
     */
    private ByteBuffer mByteBuffer;
    private RawTexture mRawTexture;
    private int mWidth;
    private int mHeight;
    /**
     * Rotation applied when drawing the external texture; frames at 90 or 270 degrees get 180
     * added in onDrawFrame.
     */
    private int mDegree;
    private SegmentationEngine mSegmentationEngine;

    private int mZoomWidth, mZoomHeight;//缩放后的宽度，高度

    private ResultListener mResultListener;

    /**
     * Set while a segmentation pass runs and blocks a new one unless exporting; release sets it
     * true to stop further passes outside export.
     */
    private boolean mIsSegmentIng = false;
    private boolean mIsFaceIng = false;
    private final static String TAG = "ExtraPreviewFrameListen";
    private boolean mIsExport = false;
    /**
     * True once a pass has finished; together with an unchanged pts and a stored texture, it lets
     * the stored mask be reused.
     */
    private boolean isSegmented = false;
    /**
     * Latest mask with alpha, kept across frames and replaced only when a new mask has alpha.
     */
    private Bitmap mMaskBitmap;
    private RawTexture mOriginalTexture;
    private Bitmap mLastMask;

    public ExtraPreviewFrameListener(PEImageObject imageObject, SegmentationEngine segmentationEngine) {
        mPEImageObject = imageObject;
        mSegmentationEngine = segmentationEngine;

    }

    public ExtraPreviewFrameListener(PEImageObject imageObject, int id, SegmentationEngine segmentationEngine) {
        mPEImageObject = imageObject;
        mId = id;
        mSegmentationEngine = segmentationEngine;
    }


    /**
     * 是否正在导出
     *
     * @param exporting
     */
    public void setExport(boolean exporting) {
        mIsExport = exporting;
    }


    /**
     * Renders the external texture into mRawTexture at width x height and reads it back as an
     * ARGB_8888 bitmap; this variant rotates by the frame's own degree plus 180 and calls glFinish
     * before reading.
     */
    private Bitmap getBitmap(ExtraDrawFrame frame, int width, int height) {
        mGLES20Canvas.beginRenderTarget(mRawTexture);
        GLES20Canvas.rotateTextureMatrix(frame.transforms, frame.degress + 180);
        mGLES20Canvas.drawTexture(mExtTexture, frame.transforms, 0, 0, width, height);
        mByteBuffer.clear();
        GLES20.glFinish();
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mByteBuffer);
        // rewind resets the position after the read so that copyPixelsFromBuffer starts from byte
        // 0.
        mByteBuffer.rewind();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(mByteBuffer);
        mGLES20Canvas.endRenderTarget();
        mGLES20Canvas.deleteRecycledResources();
        mByteBuffer.clear();
        return bitmap;
    }

    /**
     * Same readback, but using the rotation worked out in onDrawFrame; realTimeSegmentation uses
     * it for the zoomed input to the engine.
     */
    private Bitmap getBitmap(float[] transforms, int width, int height) {
        mGLES20Canvas.beginRenderTarget(mRawTexture);
        GLES20Canvas.rotateTextureMatrix(transforms, mDegree);
        mGLES20Canvas.drawTexture(mExtTexture, transforms, 0, 0, width, height);
        mByteBuffer.clear();
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mByteBuffer);
        GLES20.glFinish();
        mByteBuffer.rewind();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(mByteBuffer);

        mGLES20Canvas.endRenderTarget();
        mGLES20Canvas.deleteRecycledResources();
        mByteBuffer.clear();
        return bitmap;
    }


    /**
     * Returns true when mRawTexture holds a composited cutout, and false when segmentation is off
     * or no mask and texture are stored yet.
     */
    private boolean realTimeSegmentation(ExtraDrawFrame drawFrame, boolean isSame) {
        if (!mImageOb.isSegment()) return false;
        // Segments again when the pts changed, no pass has finished or no original texture exists,
        // but only when exporting or no pass is running. Example: a frame with the same pts after
        // a finished pass goes straight to compositing.
        if ((!isSame || !isSegmented || mOriginalTexture == null) && (mIsExport || !mIsSegmentIng)) {
            mIsSegmentIng = true;
            //抠图
            Bitmap bitmap = getBitmap(drawFrame.transforms, mZoomWidth, mZoomHeight);

            // Full-resolution copy of the frame, passed to the runnable; the texture its callback
            // hands back becomes mOriginalTexture.
            RawTexture basicTexture = new RawTexture(mWidth, mHeight, false);
            mGLES20Canvas.beginRenderTarget(basicTexture);
            GLES20Canvas.rotateTextureMatrix(drawFrame.transforms, mDegree);
            mGLES20Canvas.drawTexture(mExtTexture, drawFrame.transforms, 0, 0, mWidth, mHeight);
            mGLES20Canvas.endRenderTarget();
            mGLES20Canvas.deleteRecycledResources();

            // The previous mask is kept until the new frame has been composited, then recycled by
            // recycleLastMask unless no new mask replaced it.
            mLastMask = mMaskBitmap;
            SegmentRunnable segmentRunnable = new SegmentRunnable(basicTexture, bitmap, (originalTexture, maskBitmap) -> {
                applySegmentMask(bitmap, originalTexture, maskBitmap);
            }, mSegmentationEngine);
            // The lock is held while submitting, so a notify on this lock from the runnable can
            // only come after wait releases it. The draw thread blocks here until then.
            synchronized (segmentRunnable.lock) {
                ThreadPoolUtils.execute(segmentRunnable);
                try {
                    segmentRunnable.lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            mIsSegmentIng = false;
            isSegmented = true;
        }
        // First pass draws the mask with ONE, ONE_MINUS_SRC_ALPHA. Second pass draws the original
        // with DST_COLOR, ZERO, so each output pixel is the original multiplied by what the mask
        // pass left.
        if (mMaskBitmap != null && mOriginalTexture != null) {
            //正常抠图
            mGLES20Canvas.beginRenderTarget(mRawTexture);
            GLES20Canvas.rotateTextureMatrix(drawFrame.transforms, drawFrame.degress);
            BitmapTexture bitmapTexture = new BitmapTexture(mMaskBitmap);
            bitmapTexture.setFlipperVertically(false);
            //使用混合算法
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            //source Bitmap
            mGLES20Canvas.drawTexture(bitmapTexture, drawFrame.transforms, 0, 0, mWidth, mHeight);
            //使用混合算法
            GLES20.glBlendFunc(GLES20.GL_DST_COLOR, GLES20.GL_ZERO);
            //destination 原始纹理
            mGLES20Canvas.drawTexture(mOriginalTexture, drawFrame.transforms, 0, 0, mWidth, mHeight);
            mGLES20Canvas.endRenderTarget();
            mGLES20Canvas.deleteRecycledResources();
            bitmapTexture.recycle();
            recycleLastMask();
            return true;
        }
        return false;
    }

    /**
     * Frees the mask saved before the last pass unless it is still the current one, e.g. when the
     * new mask lacked alpha and mMaskBitmap was left unchanged.
     */
    private void recycleLastMask() {
        if (mLastMask != null && mLastMask != mMaskBitmap && !mLastMask.isRecycled()) {
            mLastMask.recycle();
        }
        mLastMask = null;
    }


    /**
     * Always takes the returned texture, recycling a different previous one, but keeps the mask
     * only if it is non-null and has alpha; otherwise the previous mask stays and the listener
     * gets false.
     */
    private void applySegmentMask(Bitmap bitmap, RawTexture originalTexture, Bitmap maskBitmap) {
        //TODO  不释放  在Draw Frame 还在使用
        if (mOriginalTexture != null && mOriginalTexture != originalTexture) {
            mOriginalTexture.recycle();
        }
        mOriginalTexture = originalTexture;
        if (maskBitmap == null || !Util.hasAlpha(maskBitmap)) {
            if (mResultListener != null) {
                mResultListener.onResult(false);
            }
            return;
        }
        mMaskBitmap = maskBitmap;
        //可以回收；
        bitmap.recycle();
        if (mResultListener != null) {
            mResultListener.onResult(true);
        }
    }

    /**
     * 强制可以进入
     */
    public void force() {
        // With -1 no real pts matches, so the next onDrawFrame treats its frame as new and
        // segments again.
        this.mPts = -1;
    }


    private void setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public long onDrawFrame(ExtraDrawFrame frame, long ptsTime, Object extra) {
        if (frame == null) {
            return 0;
        }
        if (null != mPEImageObject) {
            // The tag is reread on every frame, so a changed ImageOb takes effect on the next
            // frame.
            mImageOb = (ImageOb) mPEImageObject.getTag();
        }
        //无扩展
        if (mImageOb == null) {
            return frame.textureId;
        }
        // Sizes are fixed by the first frame that has an ImageOb; later frames reuse them.
        if (mZoomWidth <= 0 || mZoomHeight <= 0) {
            // At 90 or 270 degrees the output is transposed: a 1920x1080 frame at 90 gives
            // 1080x1920 and mDegree 270.
            if (frame.degress % 180 == 90) {
                //宽高互换
                setSize(frame.height, frame.width);
                mDegree = (frame.degress + 180) % 360;
            } else {
                setSize(frame.width, frame.height);
                mDegree = frame.degress;
            }

            // The short side becomes 480 and the long side keeps the ratio: 1080x1920 gives
            // 480x853 (1920*480/1080 = 853.3, truncated).
            if (mWidth > mHeight) {
                mZoomHeight = MIN_BITMAP;
                mZoomWidth = (int) (MIN_BITMAP * mWidth * 1.0f / mHeight);
            } else {
                mZoomWidth = MIN_BITMAP;
                mZoomHeight = (int) (MIN_BITMAP * mHeight * 1.0f / mWidth);
            }
            // Frames smaller than the zoom size keep their own size: 320x240 would zoom to 640x480
            // and instead stays 320x240.
            if (mWidth < mZoomWidth) {
                mZoomWidth = mWidth;
                mZoomHeight = mHeight;
            }
        }


        if (mGLES20Canvas == null) {
            mGLES20Canvas = new GLES20Canvas();
            mGLES20Canvas.setSize(mWidth, mHeight);
            mRawTexture = new RawTexture(mWidth, mHeight, false);
        }
        if (mByteBuffer == null) {
            mByteBuffer = ByteBuffer.allocateDirect(mWidth * 4 * mHeight).order(ByteOrder.LITTLE_ENDIAN);
        }
        //纹理变化；
        if (mExtTexture == null || mExtTexture.getId() != frame.textureId) {
            // flags==1 marks an external OES texture; any other value is treated as a plain 2D
            // texture.
            mExtTexture = new ExtTexture(mGLES20Canvas, frame.flags == 1 ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D, frame.textureId);
            GLES20.glFinish();//用于通知服务端必须保证之前所有命令执行成功再往下处理
            mExtTexture.setOpaque(false);
            mExtTexture.setFlipperVertically(false);
        }
        int textureId = frame.textureId;
        // A repeated pts lets a finished mask be reused without another segmentation; the new pts
        // is stored only afterwards.
        if (realTimeSegmentation(frame, mPts == ptsTime))//抠图逻辑
            textureId = mRawTexture.getId();
        this.mPts = ptsTime;
        return textureId;
    }

    public void setResultListener(ResultListener listener) {
        this.mResultListener = listener;

    }

    public int getId() {
        return mId;
    }

    /**
     * Frees the textures, the buffer and the masks. The canvas is dropped and recreated by the
     * next onDrawFrame, while the zoom size and degree are kept.
     */
    public void release() {
        if (mExtTexture != null) {
            mExtTexture.recycle();
            mExtTexture = null;
        }
        if (mByteBuffer != null) {
            mByteBuffer.clear();
            mByteBuffer = null;
        }
        if (mRawTexture != null) {
            mRawTexture.recycle();
            mRawTexture = null;
        }
        if (mOriginalTexture != null) {
            mOriginalTexture.recycle();
            mOriginalTexture = null;
        }
        mGLES20Canvas = null;
        // Leaving the busy flag set stops further segmentation outside export.
        mIsSegmentIng = true;
        mIsFaceIng = true;
        if (mMaskBitmap != null) {
            mMaskBitmap.recycle();
            mMaskBitmap = null;
        }
        isSegmented = false;
        recycleLastMask();
    }

    /**
     * Passing the current frame's pts makes that frame count as a repeat, so the stored mask is
     * reused.
     */
    public void setPts(long pts) {
        this.mPts = pts;
    }

}
