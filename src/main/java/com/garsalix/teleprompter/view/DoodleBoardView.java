/*
 * Provides a freehand drawing board. Each touch-down starts a new Path and stores a snapshot of
 * the current paint beside it, and later moves extend it with smoothed quadratic segments. onDraw
 * replays every stored path, shows centred prompt text while nothing has been drawn, and finishes
 * with a dashed white border. Eraser mode draws in the parent's background colour rather than
 * removing pixels. Colour and size setters change only strokes begun afterwards.
 */
package com.garsalix.teleprompter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.garsalix.teleprompter.R;
import com.garsalix.teleprompter.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class DoodleBoardView extends View {

    public enum Mode {
        DRAW, ERASER
    }

    /**
     * These are parallel lists in which path i is drawn with paint i. Both grow together on
     * ACTION_DOWN, and nothing here removes from them.
     */
    private List<Path> paths = new ArrayList<Path>();
    private List<Paint> pathPaints = new ArrayList<Paint>();
    /**
     * The last touch point, used as the control point of the next quadratic segment.
     */
    float lastX = 0, lastY = 0;
    /**
     * The stroke in progress; it is null between ACTION_UP and the next ACTION_DOWN.
     */
    private Path currentPath;
    private Mode mode = Mode.DRAW;
    private Paint drawPaint;
    private StaticLayout promptLayout;
    private TextPaint promptPaint;
    private Context context;
    private Paint gridPaint;
    /**
     * Width of the dashed border only, not of the drawn strokes.
     */
    private int strokeWidth;

    public DoodleBoardView(Context context) {
        this(context, null);
    }
    public DoodleBoardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoodleBoardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // The border uses a 1dp stroke dashed as 3dp on and 3dp off.
        strokeWidth = DensityUtil.INSTANCE.dpToPxInt(1.0f);
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.WHITE);
        gridPaint.setStrokeWidth(strokeWidth);
        //虚线框
        gridPaint.setPathEffect(
                new DashPathEffect(
                        new float[]{DensityUtil.INSTANCE.dpToPx(3.0f),
                                DensityUtil.INSTANCE.dpToPx(3.0f)}, 0));

        promptPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG |
                Paint.DITHER_FLAG);
        promptPaint.setTextSize(
                DensityUtil.INSTANCE.toPixels(16.0f));
        promptPaint.setColor(Color.parseColor("#CCCCCC"));
        promptPaint.setStyle(Paint.Style.FILL);
        promptPaint.setTextAlign(Paint.Align.CENTER);

        drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setColor(Color.WHITE);
        // The default stroke is 20px wide; setSizePaint later sets it to half the chosen size.
        drawPaint.setStrokeWidth(20f);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);

        // setPromptText sizes its layout from getWidth(), which is 0 before layout, so the call is
        // deferred to a later turn of the UI thread's message queue.
        post(new Runnable() {
            @Override
            public void run() {
                setPromptText(context.getString(R.string.draw_screen_prompts));
            }
        });
    }

    public int getPaintColor() {
        return drawPaint.getColor();
    }

    public int getSizePaint() {
        // The cast applies before the multiplication, so the width is truncated first; a width of
        // 12.5 becomes 12 and the method returns 24.
        return (int) drawPaint.getStrokeWidth() * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each stored path is drawn with a copy of drawPaint taken when it began, so a colour or
        // width change shows only on new strokes.
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), pathPaints.get(i));
        }

        //显示提示文字
        if (paths.size() == 0 && promptLayout != null) {
            Paint.FontMetrics fm = promptPaint.getFontMetrics();
            float textHeight = fm.bottom - fm.top;
            // This centres one line of text vertically. For example, with top -30 and bottom 8 the
            // height is 38, the offset is 11, and a 400px view gives y = 189.
            float offset = textHeight / 2 - fm.bottom;
            float baseLineY = getHeight() / 2f - offset;
            canvas.save();
            canvas.translate(getWidth() / 2f, baseLineY);
            promptLayout.draw(canvas);
            canvas.restore();
        }
        //绘制边框
        canvas.drawRect(0,0,getWidth(),getHeight(),gridPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Copying drawPaint here fixes this stroke's colour and width even if they change
                // later.
                currentPath = new Path();
                paths.add(currentPath);
                pathPaints.add(new Paint(drawPaint));
                currentPath.moveTo(lastX, lastY);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Each segment ends at the midpoint between the previous and the new point, with
                // the previous point as control; last (10,10) and new (20,30) end the curve at
                // (15,20).
                currentPath.quadTo(lastX, lastY, (event.getX() + lastX) / 2, (event.getY() + lastY) / 2);

                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                currentPath.quadTo(lastX, lastY, (event.getX() + lastX) / 2, (event.getY() + lastY) / 2);

                lastX = event.getX();
                lastY = event.getY();
                currentPath = null;
                invalidate();
                break;
            default:
        }
        // Consuming every action keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setMode(Mode mode) {
        // Switching to DRAW resets the colour to white and discards any colour set by
        // setPaintColor.
        if (mode == Mode.DRAW) {
            drawPaint.setColor(Color.WHITE);
        } else {
            // Requires the parent's background to be a ColorDrawable; "erasing" then paints over
            // strokes in that colour.
            ColorDrawable backgroundColor = (ColorDrawable)((View) getParent()).getBackground();

            drawPaint.setColor(backgroundColor.getColor());
        }
    }

    public void setPaintColor(int color) {
        // Affects only strokes started after this call, because each stroke keeps its own Paint
        // copy.
        drawPaint.setColor(color);
    }

    public void setPromptText(String promotText) {
        // The text wraps to the view width minus 100dp.
        promptLayout = new StaticLayout(promotText,
                promptPaint,
                getWidth() - DensityUtil.INSTANCE.dpToPxInt(100f),
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,0.0f,false);
        invalidate();
    }

    public void setSizePaint(@IntRange(from = 1, to = 100) int size) {
        // Sizes 1 to 100 become stroke widths of 0.5 to 50px.
        drawPaint.setStrokeWidth(size / 2f);
    }


}
