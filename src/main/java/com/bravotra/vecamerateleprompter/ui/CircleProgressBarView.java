/*
 * Round progress indicator with a 2 px white ring at the edge. Inside a 5 px inset, a
 * theme-colored pie grows clockwise from twelve o'clock by progress * 360 / max degrees.
 */
package com.bravotra.vecamerateleprompter.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bravotra.vecamerateleprompter.R;

public class CircleProgressBarView extends View {
    private int max = 100;
    private int progress = 1;
    private Paint progressPaint = null;
    private Paint backgroundPaint = null;
    private Paint borderPaint = null;

    @SuppressLint("ResourceAsColor")
    public CircleProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //创建画笔
        progressPaint = new Paint();
        backgroundPaint = new Paint();
        borderPaint = new Paint();

        //设置画笔为抗锯齿
        progressPaint.setAntiAlias(true);
        //设置画笔颜色
        progressPaint.setColor(ContextCompat.getColor(context, R.color.theme_color));
        //设置样式为填充
        progressPaint.setStyle(Paint.Style.FILL);

        //设置画笔为抗锯齿
        backgroundPaint.setAntiAlias(true);
        //设置画笔颜色
        backgroundPaint.setColor(Color.TRANSPARENT);
        //设置样式为填充
        backgroundPaint.setStyle(Paint.Style.FILL);


        //设置画笔为抗锯齿
        borderPaint.setAntiAlias(true);
        //设置画笔颜色
        borderPaint.setColor(Color.WHITE);
        //设置样式为描边
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Forces anti-aliasing and bitmap filtering on every paint drawn through this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));
        // The radius stops 2 px short of half the width so the 2 px stroke stays inside the view;
        // the width is used for both axes.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - 2, borderPaint);

        //得到圆弧要显示的弧度
        int seep = progress * 360 / max;
        RectF oval = new RectF(5, 5, getWidth() - 5, getHeight() - 5);
        canvas.drawArc(oval, 270, 360, true, backgroundPaint);
        canvas.drawArc(oval, 270, seep, true, progressPaint);


    }

    /**
     * 设置进度
     */
    public void setProgress(int current) {
        // Values below 1 are ignored, so progress never goes below 1, while values above max are
        // stored as given.
        if (current >= 1) {
            progress = current;
            invalidate();
        }
    }
}
