/*
 * Renders a poster: a background bitmap loaded from assets, a generated QR code placed onto it,
 * and one line of text centred in a rectangle defined by the style, all composited into an
 * off-screen bitmap that onDraw scales to fit the view. updateContent must run before the view
 * draws or is touched, because it creates the style, canvas, paint and bitmaps that onDraw,
 * drawText and onTouchEvent read. onDraw recomposes resultBitmap on every pass and records the fit
 * scale. onTouchEvent uses that scale to map a release point back into bitmap units and test it
 * against the text rectangle last computed by drawText.
 */
package com.bravotra.qrcodemoduleteleprom.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.bravotra.qrcodemoduleteleprom.entity.QrStyleEntity;
import com.bravotra.qrcodemoduleteleprom.entity.TextInfo;
import com.bravotra.qrcodemoduleteleprom.util.QrCodeUtils;

import java.io.IOException;
import java.io.InputStream;

public class QrView extends View {
    /**
     * Off-screen output at the style's full width and height; onDraw clears and recomposes it on
     * each pass, and getBitmap returns it.
     */
    private Bitmap resultBitmap;
    private Matrix matrix;
    /**
     * Fit factor min(viewWidth / styleWidth, viewHeight / styleHeight) from the last onDraw,
     * reused by onTouchEvent to undo the scaling.
     */
    private double scale;
    private Bitmap sourceBitmap;//背景
    private Bitmap qrBitmap;//二维码
    private Bitmap overlayBitmap;//LOGO
    private String qrContent;
    private Bitmap compositeBitmap;//最终合成背景图
    private QrStyleEntity styleEntity;
    /**
     * Draws into resultBitmap, not into the canvas that onDraw receives.
     */
    private Canvas canvas;
    private String text;
    private Paint textPaint;
    private int textSizePx;
    private RectF textRect;
    private Rect textBounds;

    public QrView(Context context) {
        super(context);
    }

    public QrView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QrView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Centres the text in the style's text rectangle: with Align.CENTER, x is the rectangle's
     * centre, and the offset (bottom - top) / 2 - bottom moves the baseline so the glyph box's
     * middle lands on centreY; e.g. top -30 and bottom 8 give height 38 and offset 19 - 8 = 11, so
     * the baseline sits 11 px below centreY.
     */
    private void drawText() {
        TextInfo textInfo = styleEntity.getTextInfo();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        textRect = new RectF(textInfo.getX(), textInfo.getY(), textInfo.getX2(), textInfo.getY2());
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        float baseline = fontHeight / 2 - fontMetrics.bottom;
        float v = baseline + textRect.centerY();
        float h = textRect.centerX();
        canvas.drawText(text, h, v, textPaint);
    }

    /**
     * Rebuilds everything through updateContent with the current style and content, so it needs an
     * earlier updateContent and resets the shown text to the style default.
     */
    public void setOverlayBitmap(Bitmap overlayBitmap) {
        updateContent(styleEntity, qrContent, overlayBitmap);
        postInvalidate();
    }

    public void setStyle2(QrStyleEntity styleEntity) {
        updateContent(styleEntity, qrContent, overlayBitmap);
        postInvalidate();
    }


    /**
     * Redraws only the QR layer and composite, keeping text and paint; unlike updateContent it
     * uses a white QR background and addCircleLogo.
     */
    public void regenerateQrCode() {
        qrBitmap = QrCodeUtils.createQrCodeBitmap(qrContent, styleEntity.getQrWidth(), styleEntity.getQrHeight(), "UTF-8", "H", "0", Color.parseColor(styleEntity.getQrColor()), Color.WHITE);
        if (overlayBitmap != null) {
            qrBitmap = QrCodeUtils.addCircleLogo(qrBitmap, overlayBitmap);
        }
        compositeBitmap = QrCodeUtils.overlayBitmapAt(sourceBitmap, qrBitmap, styleEntity.getQrLeft(), styleEntity.getQrTop());
        postInvalidate();
    }

    /**
     * Shown from the next onDraw until updateContent resets it to the style's default text.
     */
    public void setText(String text) {
        this.text = text;
        postInvalidate();
    }

    /**
     * Rebuilds with the same style and content but a null overlay, so the logo is dropped.
     */
    public void refresh() {
        updateContent(styleEntity, qrContent, null);
        postInvalidate();
    }

    /**
     * Replaces all drawing state: stores the inputs, creates a new output bitmap and canvas, loads
     * the background from the asset path, builds a QR code with a transparent background (plus a
     * centre logo when bitmap is non-null), places it at the style's QR position, and prepares the
     * text paint.
     */
    public void updateContent(QrStyleEntity entity, String content, Bitmap bitmap) {
        this.styleEntity = entity;
        this.qrContent = content;
        this.overlayBitmap = bitmap;
        textBounds = new Rect();
        // Any text given earlier through setText is replaced here.
        text = entity.getTextInfo().getDefaultText();
        resultBitmap = Bitmap.createBitmap(entity.getWidth(), entity.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(resultBitmap);
        AssetManager assetManager = getContext().getAssets();
        //打开资源管理两器
        InputStream istr = null;
        // If the asset cannot be opened, the exception is only printed and sourceBitmap keeps its
        // previous value (null on the first call) for the overlay step below.
        try {
            istr = assetManager.open(entity.getSrcUrl());
            sourceBitmap = BitmapFactory.decodeStream(istr);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the stream is released whether decoding succeeded or not.
            if (istr != null) {
                try {
                    istr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        qrBitmap = QrCodeUtils.createQrCodeBitmap(qrContent, entity.getQrWidth(), entity.getQrHeight(), "UTF-8", "H", "0", Color.parseColor(entity.getQrColor()), Color.TRANSPARENT);
        if (overlayBitmap != null) {
            qrBitmap = QrCodeUtils.addCenterLogo(qrBitmap, overlayBitmap);
        }
        compositeBitmap = QrCodeUtils.overlayBitmapAt(sourceBitmap, qrBitmap, entity.getQrLeft(), entity.getQrTop());
        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Style text size is in dp and is converted to pixels for this screen, then truncated to
        // int; e.g. 16 dp at density 2.0 gives 32 px.
        textSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, entity.getTextInfo().getTextSize(), getResources().getDisplayMetrics());
        textPaint.setTextSize(textSizePx);
        textPaint.setColor(Color.parseColor(entity.getTextInfo().getDefaultColor()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        matrix = new Matrix();

    }

    public Bitmap getBitmap() {
        return resultBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewHeight = getHeight();
        int viewWidth = getWidth();
        // Example: a 540x960 view showing a 1080x1920 style gives 0.5 for both ratios, so scale is
        // 0.5; the smaller ratio keeps the whole image visible.
        double widthScale = viewWidth / (styleEntity.getWidth() * 1.0);//宽度缩放比;
        double heightScale = viewHeight / (styleEntity.getHeight() * 1.0);//高度缩放比
        scale = Math.min(widthScale, heightScale);
        if (null != resultBitmap) {//清除画布
            // CLEAR wipes the previous pass's pixels, including old text, before the composite and
            // text are drawn again.
            this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (compositeBitmap != null) {
                this.canvas.drawBitmap(compositeBitmap, 0, 0, null);//最终合成背景图
                drawText();
            }
        }
        // Translating first centres the unscaled bitmap, then scaling about the view centre
        // shrinks it around that point; e.g. view 540x960 and bitmap 1080x1920 translate by (-270,
        // -480), and scaling 0.5 about (270, 480) maps the bitmap's corner to (0, 0).
        matrix.reset();
        float translateX = (viewWidth - resultBitmap.getWidth()) / 2.0f;
        float translateY = (viewHeight - resultBitmap.getHeight()) / 2.0f;
        matrix.postTranslate(translateX, translateY);
        matrix.postScale((float) scale, (float) scale, viewWidth / 2f, viewHeight / 2f);
        canvas.drawBitmap(resultBitmap, matrix, null);
    }

    float touchX;
    float touchY;

    /**
     * Returns true for every event so the view keeps receiving the gesture; only ACTION_UP is
     * tested.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Equals the top-left corner where the matrix in onDraw places the scaled image:
            // (viewWidth - bitmapWidth * scale) / 2.
            float translateX = (float) ((getWidth() - resultBitmap.getWidth() * scale) / 2);
            float translateY = (float) ((getHeight() - resultBitmap.getHeight() * scale) / 2);
            // The centring offset of the drawn image is removed from the touch, which is then
            // divided by scale to get back to bitmap units.
            if (getHeight() > getWidth()) {
                touchX = (float) ((event.getX() - translateX) / scale);
                touchY = (float) ((event.getY() - translateY) / scale);
            } else if (getHeight() < getWidth()) {
                touchX = (float) ((event.getX() - translateX) / scale);
                touchY = (float) ((event.getY() - translateY) / scale);
            } else {
                touchX = (float) ((event.getX() - translateX) / scale);
                touchY = (float) ((event.getY() - translateY) / scale);
            }
            // textRect is in bitmap coordinates, so it is compared with the converted point; the
            // listener is called with TRUE only on a hit.
            boolean contains = textRect.contains(touchX, touchY);
            if (contains) {
                editTextListener.onEditText(Boolean.TRUE);
            }
        }
        return true;
    }

    /**
     * Receives TRUE when a release lands inside the text rectangle.
     */
    private EditTextListener editTextListener;

    public void setOnEditTextListener(EditTextListener editTextListener) {
        this.editTextListener = editTextListener;
    }


    public interface EditTextListener {
        void onEditText(Boolean isHasText);
    }
}
