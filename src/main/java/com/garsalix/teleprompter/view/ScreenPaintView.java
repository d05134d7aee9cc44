/*
 * A touch drawing surface: each gesture builds a smoothed Path, which is drawn onto an offscreen
 * bitmap with either a normal paint or a clearing paint, and onDraw copies that bitmap to the
 * screen. Until the first move creates the bitmap, onDraw shows a centered prompt text instead. A
 * dashed white border is drawn around the view in both cases. Pen and eraser share one Paint, so
 * setMode swaps its transfer mode and width. Each finished stroke is recorded in a history capped
 * at 20 entries and reported through StrokeCallback.
 */
package com.garsalix.teleprompter.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.garsalix.teleprompter.R;
import com.garsalix.teleprompter.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ScreenPaintView extends View {
    public enum Mode {
        DRAW,
        ERASER
    }

    /**
     * Width for the clearing paint; it reaches strokePaint only when setMode switches into ERASER.
     */
    private int eraserSize;
    /**
     * Offscreen image that keeps all strokes between frames; it stays null until the first
     * ACTION_MOVE, and whether it is null decides if onDraw shows the prompt or this image.
     */
    private Bitmap bitmap;
    private Canvas bitmapCanvas;


    private Paint strokePaint;
    private int penSize;
    private Xfermode drawXfermode, eraserXfermode;
    /**
     * Kept apart from the paint because strokePaint only receives it while in DRAW mode.
     */
    private int penAlpha = 255;

    /**
     * Previous touch point, used as the control point of the next quadratic segment.
     */
    private float lastX;
    private float lastY;
    /**
     * Created on the first ACTION_DOWN and reused for every later stroke; ACTION_UP resets it.
     */
    private Path path;
    /**
     * Becomes true after the first committed stroke; until then eraser moves draw nothing, since
     * there is nothing to erase.
     */
    private boolean hasStroke;

    private Mode mode = Mode.DRAW;

    private Paint guidePaint;
    private int guideStrokeWidth;

    private TextPaint promptPaint;
    private StaticLayout promptLayout;
    private Context context;

    public ScreenPaintView(Context context) {
        super(context);
        this.context = context;
        initPaints();
    }

    private abstract static class StrokeSnapshot {
    }

    private static class PathSnapshot extends StrokeSnapshot {
        private PathSnapshot() {
            super();
        }
    }


    /**
     * Oldest-first list of committed strokes, created on the first commit and held at no more than
     * 20 entries.
     */
    private List<StrokeSnapshot> strokeHistory;

    /**
     * Sets up the stroke, border and prompt paints; each constructor calls it.
     */
    private void initPaints() {
        setDrawingCacheEnabled(true);
        //初始化画笔
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        //抗齿距
        strokePaint.setFilterBitmap(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        //初始化笔的默认大小
        penSize = 15;
        eraserSize = 15;
        strokePaint.setStrokeWidth(penSize);
        strokePaint.setColor(Color.WHITE);
        //画笔模式
        drawXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        //橡皮擦模式
        eraserXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        //默认情况下，将画笔设置为画笔模式
        strokePaint.setXfermode(drawXfermode);

        //---------------------------边界和提示--------------------------------------

        //边界
        guideStrokeWidth = DensityUtil.INSTANCE.dpToPxInt(1);
        guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setColor(Color.WHITE);
        guidePaint.setStrokeWidth(guideStrokeWidth);
        // Dashes 3dp long with 3dp gaps, starting at phase 0.
        guidePaint.setPathEffect(new DashPathEffect(new float[]{DensityUtil.INSTANCE.dpToPx(3), DensityUtil.INSTANCE.dpToPx(3)}, 0));

        //提示
        promptPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        promptPaint.setTextSize(DensityUtil.INSTANCE.toPixels(16));
        promptPaint.setColor(Color.parseColor("#CCCCCC"));
        promptPaint.setStyle(Paint.Style.FILL);
        // With CENTER alignment each line is centered on x = 0 of the layout, which is why onDraw
        // translates the canvas to the horizontal middle.
        promptPaint.setTextAlign(Paint.Align.CENTER);

        // setPromptText sizes the layout from getWidth(), which is still 0 inside the constructor,
        // so the call is posted to run later on the UI thread's queue.
        post(new Runnable() {
            @Override
            public void run() {
                setPromptText(context.getString(R.string.drawing_prompt_text));
            }
        });
    }

    /**
     * Matches the bitmap to the view's current size; getWidth() and getHeight() must both be above
     * 0, or Bitmap.createBitmap throws. The bitmap is not resized anywhere in this class.
     */
    private void createBitmapCanvas() {
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
    }

    /**
     * Records a finished stroke: when the history already holds 20 entries the oldest, at index 0,
     * is dropped first, so after the 21st commit the list holds strokes 2 to 21. It then sets
     * hasStroke and notifies the callback if one is set.
     */
    private void commitStroke() {
        if (strokeHistory == null) {
            //笔画历史记录列表
            strokeHistory = new ArrayList<>(20);
        } else {
            if (strokeHistory.size() == 20) {
                strokeHistory.remove(0);
            }
        }
        //将这个历史记录添加到历史记录集合中
        new Path(path);
        new Paint(strokePaint);
        PathSnapshot rawStrokeSnapshot = new PathSnapshot();
        strokeHistory.add(rawStrokeSnapshot);
        hasStroke = true;
        if (callback != null) {
            callback.onStrokeCommitted();
        }
    }

    public int getEraserSize() {
        return eraserSize;
    }

    public Mode getMode() {
        return mode;
    }

    public int getPenAlpha() {
        return penAlpha;
    }

    public int getPenColor() {
        return strokePaint.getColor();
    }

    public int getPenSize() {
        return penSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Once the bitmap exists the prompt is no longer drawn, even if no visible stroke remains.
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        } else if (promptLayout != null) {
            // 计算提示文本垂直居中坐标
            Paint.FontMetrics fm = promptPaint.getFontMetrics();
            // Moves up from the vertical middle by half the line height minus the descent
            // (fm.bottom), so the text block sits centered on the view's height.
            float textY = (getHeight() / 2F) - ((fm.bottom - fm.top) / 2F - fm.bottom);
            canvas.save();
            canvas.translate(getWidth() / 2F, textY);
            promptLayout.draw(canvas);
            canvas.restore();
        }
        // 绘制提示边框
        canvas.drawRect(0, 0, getWidth(), getHeight(), guidePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event to other views while this one is disabled.
        if (!isEnabled()) {
            return false;
        }
        int action = event.getAction() & event.getActionMasked();
        float currentX = event.getX();
        float currentY = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                if (path == null) {
                    path = new Path();
                }
                // Each gesture starts a new subpath at the touch-down point.
                path.moveTo(lastX, lastY);
                break;
            // Each move adds a quadratic segment controlled by the previous point and ending
            // halfway to the current one: from (10, 10) to (20, 30) the segment ends at (15, 20).
            // The whole accumulated path is drawn onto the bitmap again on every move.
            case MotionEvent.ACTION_MOVE:
                //画笔移动
                path.quadTo(lastX, lastY, (currentX + lastX) / 2, (currentY + lastY) / 2);
                //如果位图为null，则根据View的宽高创建新的位图
                if (bitmap == null) {
                    // The first move creates the bitmap, which also switches onDraw from the
                    // prompt to the bitmap.
                    createBitmapCanvas();
                }
                //橡皮擦模式下，只有在有笔画的情况下才能擦除
                if (mode == Mode.ERASER && !hasStroke) {
                    // Here the path still grows, but nothing is drawn and lastX/lastY stay
                    // unchanged.
                    break;
                }
                //每次move重新划线
                bitmapCanvas.drawPath(path, strokePaint);
                //重新绘制整个view
                invalidate();
                // The current point becomes the control point for the next move.
                lastX = currentX;
                lastY = currentY;
                break;
            case MotionEvent.ACTION_UP:
                // 画笔模式 或 橡皮擦模式有笔迹
                if (mode == Mode.DRAW || hasStroke) {
                    // In ERASER mode a stroke is committed only when an earlier stroke exists.
                    commitStroke();
                }
                // 重置路径
                path.reset();
                break;
            default:
                break;
        }
        return true;
    }

    private StrokeCallback callback;

    public void setCallback(StrokeCallback callback) {
        this.callback = callback;
    }

    /**
     * Only stored; it takes effect the next time setMode switches into ERASER.
     */
    public void setEraserSize(int size) {
        this.eraserSize = size;
    }

    /**
     * 设置模式
     */
    public void setMode(Mode mode) {
        // Only a real change swaps the transfer mode and width: CLEAR removes bitmap pixels under
        // the path, while SRC_OVER paints over them.
        if (mode != this.mode) {
            this.mode = mode;
            // 切换到画笔
            if (this.mode == Mode.DRAW) {
                strokePaint.setXfermode(drawXfermode);
                strokePaint.setStrokeWidth(penSize);
            } else { //切换到橡皮
                strokePaint.setXfermode(eraserXfermode);
                strokePaint.setStrokeWidth(eraserSize);
            }
        }
    }

    /**
     * 设置笔的alpha
     */
    public void setPenAlpha(int alpha) {
        // In ERASER mode the value is stored only and the paint is left untouched.
        this.penAlpha = alpha;
        if (mode == Mode.DRAW) {
            strokePaint.setAlpha(penAlpha);
        }
    }

    /**
     * 设置笔的颜色
     */
    public void setPenColor(int color) {
        // Sets the full ARGB color on the shared paint, whatever the current mode.
        strokePaint.setColor(color);
    }

    /**
     * Sets the pen width and makes the eraser twice as wide, so 15 gives an eraser of 30. In
     * ERASER mode the paint keeps its current width until setMode changes the mode.
     */
    public void setPenRawSize(int penSize) {
        this.eraserSize = penSize * 2;
        this.penSize = penSize;
        if (mode == Mode.DRAW) {
            strokePaint.setStrokeWidth(penSize);
        }
    }

    /**
     * Wraps the text to the view's width minus 100dp, so the view must already have a width, then
     * requests a redraw.
     */
    public void setPromptText(String text) {
        promptLayout = new StaticLayout(text, promptPaint, getWidth() - DensityUtil.INSTANCE.dpToPxInt(100),
                Layout.Alignment.ALIGN_NORMAL, 1F, 0F, false);
        invalidate();
    }

    /**
     * Called after each stroke that commitStroke records.
     */
    public interface StrokeCallback {
        void onStrokeCommitted();
    }

    /**
     * Inflation constructors run the same setup as the plain one.
     */
    public ScreenPaintView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public ScreenPaintView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }
}
