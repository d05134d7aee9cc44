/*
 * One display matrix fits the picture inside the view and centres it, and two rectangles in view
 * pixels record where the picture lands and where the box sits. resetCropRect rebuilds all three
 * on a new bitmap, a new mode or a new size, so a bitmap set before layout still gets its box.
 * Touches change only the box, which is kept inside the picture, and getCroppedBitmap maps the box
 * back to picture pixels.
 */
package com.bravotra.qrcodemoduleteleprom.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.bravotra.qrcodemoduleteleprom.util.QrCodeUtils;

/**
 * Shows a picture fitted to the view with a crop box over it; a drag moves the box, a drag from
 * its lower right corner resizes it. getCroppedBitmap gives the picture under the box and
 * detectQrCode tells the listener whether a QR code is in it.
 */
public class CropView extends View {

    public enum CropModeEnum {
        SQUARE
    }

    public interface DetectListener {
        void onDetect(boolean isFind);
    }

    /**
     * Touch slack in view pixels, on each axis, around the box's lower right corner that starts a
     * resize.
     */
    private static final float CORNER = 60f;
    private static final float MIN_SIZE = 80f;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private CropModeEnum cropMode = CropModeEnum.SQUARE;
    private DetectListener detectListener;
    /**
     * Last touch point; each move uses the step since the previous event, not the distance since
     * the press.
     */
    private float lastX;
    private float lastY;
    /**
     * Set on ACTION_DOWN and kept for the whole gesture.
     */
    private boolean resizing;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(4f);
        boxPaint.setColor(Color.WHITE);
        shadePaint.setColor(0x88000000);
    }

    public void setCropMode(CropModeEnum mode) {
        cropMode = mode;
        resetCropRect();
        invalidate();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetCropRect();
        invalidate();
    }

    public void setOnDetectListener(DetectListener listener) {
        detectListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetCropRect();
    }

    private void resetCropRect() {
        // Without a picture or a measured size nothing can be fitted, so the matrix and rectangles
        // keep their old values.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: a 2000x1000 picture in a 1000x800 view gives scale min(0.5, 0.8) = 0.5 and a
        // shown size of 1000x500, with dx 0 and dy 150. That makes imageRect (0,150,1000,650) and
        // the box (250,150,750,650).
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float dx = (getWidth() - bitmap.getWidth() * scale) / 2f;
        float dy = (getHeight() - bitmap.getHeight() * scale) / 2f;
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        imageRect.set(dx, dy, dx + bitmap.getWidth() * scale, dy + bitmap.getHeight() * scale);
        // SQUARE: the largest square box in the middle of the shown picture
        float side = Math.min(imageRect.width(), imageRect.height());
        cropRect.set(imageRect.centerX() - side / 2f, imageRect.centerY() - side / 2f,
                imageRect.centerX() + side / 2f, imageRect.centerY() + side / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        // The shade covers the picture outside the box in four strips: full-width bands above and
        // below the box, then the pieces to its left and right between its top and bottom, so no
        // area is shaded twice.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, shadePaint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect, boxPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // A press within CORNER of the lower right corner on both axes resizes; a press
                // anywhere else, even outside the box, moves it.
                resizing = Math.abs(lastX - cropRect.right) < CORNER && Math.abs(lastY - cropRect.bottom) < CORNER;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                if (resizing) {
                    // In SQUARE mode the larger of the two steps drives the side.
                    float d = cropMode == CropModeEnum.SQUARE ? Math.max(dx, dy) : dx;
                    // The side is capped by the room left to the picture's right and bottom edges,
                    // then raised to MIN_SIZE. For the example box, a side of 500 and a step of 30
                    // give min(530, 500) = 500. The top left corner never moves.
                    float side = Math.max(MIN_SIZE, Math.min(cropRect.width() + d,
                            Math.min(imageRect.right - cropRect.left, imageRect.bottom - cropRect.top)));
                    cropRect.right = cropRect.left + side;
                    cropRect.bottom = cropRect.top + side;
                } else {
                    // Each step is clipped to the gap between the box edge and the picture edge,
                    // so the box slides along an edge. With the box left at 250 and the picture
                    // left at 0, a step of -300 becomes -250.
                    dx = Math.max(imageRect.left - cropRect.left, Math.min(dx, imageRect.right - cropRect.right));
                    dy = Math.max(imageRect.top - cropRect.top, Math.min(dy, imageRect.bottom - cropRect.bottom));
                    cropRect.offset(dx, dy);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** The part of the picture under the box, in the picture's own pixels. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || cropRect.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        // The inverse turns view pixels back into picture pixels: the example box
        // (250,150,750,650) maps to (500,0,1500,1000).
        matrix.invert(inverse);
        RectF src = new RectF(cropRect);
        inverse.mapRect(src);
        // Rounding may step outside the picture, so the origin is held at zero or more and the
        // size is trimmed to what remains, here 1000x1000 at (500,0).
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int width = Math.min(bitmap.getWidth() - left, Math.round(src.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(src.height()));
        if (width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    public void detectQrCode() {
        // Decoding runs on the calling thread. A null crop makes decodeQrCode return null, so the
        // listener hears false.
        boolean found = QrCodeUtils.decodeQrCode(getCroppedBitmap()) != null;
        if (detectListener != null) {
            detectListener.onDetect(found);
        }
    }
}
