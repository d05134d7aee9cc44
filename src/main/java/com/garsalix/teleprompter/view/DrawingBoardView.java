/*
 * A freehand drawing surface. Finger moves build a smoothed quadratic path that onDraw paints live
 * over a cached bitmap; on lift, the path is drawn into that bitmap and reset. Until the first
 * stroke creates the bitmap, a centered prompt message is shown instead, and a dashed border
 * frames the view in both states. Pen color, alpha and width live on the shared penPaint, so they
 * apply to the live path and to later commits.
 */
package com.garsalix.teleprompter.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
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

public class DrawingBoardView extends View {

    private Path path;
    private Paint penPaint;
    private Paint guidePaint;
    private int guideStrokeWidth;
    private TextPaint textPaint;
    private StaticLayout promptLayout;
    private boolean dirty;
    private float lastX;
    private float lastY;

    /**
     * Created at the first move that passes the distance threshold, at the view's size at that
     * moment. Its presence also switches onDraw from the prompt to the drawing.
     */
    private Bitmap cacheBitmap;
    private Canvas bitmapCanvas;

    private List<PathStroke> strokes = new ArrayList<>();
    private int penSize = 20;

    public int getPenSize() {
        return 0;
    }

    class PathStroke {
        public PathStroke(Paint paint, Path path) {
        }
    }

    public DrawingBoardView(Context context) {
        this(context, null);
    }

    public DrawingBoardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawingBoardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        setDrawingCacheEnabled(true);

        path = new Path();
        penPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        penPaint.setStyle(Paint.Style.STROKE);
        penPaint.setFilterBitmap(true);
        penPaint.setStrokeJoin(Paint.Join.ROUND);
        penPaint.setStrokeCap(Paint.Cap.ROUND);
        penPaint.setStrokeWidth(penSize);
        penPaint.setColor(Color.WHITE);

        guideStrokeWidth = DensityUtil.INSTANCE.dpToPxInt(1f);
        guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setColor(Color.WHITE);
        guidePaint.setStrokeWidth(guideStrokeWidth);
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{DensityUtil.INSTANCE.dpToPx(3f),DensityUtil.INSTANCE.dpToPx(3f)},0);
        guidePaint.setPathEffect(dashPathEffect);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint.setTextSize(DensityUtil.INSTANCE.toPixels(16f));
        textPaint.setColor(Color.parseColor("#CCCCCC"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Posted rather than called directly because setPromptText sizes the layout from
        // getWidth(), which is 0 before the view is laid out.
        post(() -> setPromptText(context.getString(R.string.prompt_leave_message)));
    }

    public void setPenAlpha(int alpha) {
        penPaint.setAlpha(alpha);
    }

    public int getPenAlpha() {
        return penPaint.getAlpha();
    }

    public void setPenColor(int color) {
        penPaint.setColor(color);
    }

    public int getPenColor() {
        return penPaint.getColor();
    }

    public void setPenRawSize(int penSize) {
        penPaint.setStrokeWidth(penSize);
    }

    public void setPromptText(String text) {
        // The wrap width is the view width minus 100dp.
        int padding = DensityUtil.INSTANCE.dpToPxInt(100f);
        promptLayout = new StaticLayout(text, textPaint, getWidth() - padding,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRect(0, 0, getWidth(), getHeight(), guidePaint);

        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
            canvas.drawPath(path, penPaint);
        } else if (promptLayout != null) {
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Half the line height minus the descent. For example, top=-20 and bottom=5 give
            // offsetY=7.5, so a view 800 px tall gives dy=392.5.
            float offsetY = (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom;
            float dy = (getHeight() / 2f) - offsetY;
            canvas.save();
            // Translating to the horizontal middle works together with textPaint's CENTER
            // alignment, which draws each line around x=0.
            canvas.translate(getWidth() / 2f, dy);
            promptLayout.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                double distance = Math.sqrt((x - lastX) * (x - lastX) + (y - lastY) * (y - lastY));

                // Moves of 5 px or less are ignored without updating lastX/lastY, so small steps
                // add up until they pass the threshold.
                if (distance > 5) {
                    if (cacheBitmap == null) {
                        int w = getWidth();
                        int h = getHeight();
                        cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                        bitmapCanvas = new Canvas(cacheBitmap);
                        bitmapCanvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    }

                    // The previous point is the control point and the midpoint is the end, which
                    // rounds the corners between touch samples.
                    path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    invalidate();
                    dirty = true;
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                // dirty is only true after a move passes the threshold, which is also when
                // bitmapCanvas is created; taps therefore never reach it.
                if (dirty) {
                    path.lineTo(x, y);
                    bitmapCanvas.drawPath(path, penPaint);
                    invalidate();
                    strokes.add(new PathStroke(penPaint, path));
                    path.reset();
                    dirty = false;
                }
                break;
        }

        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
