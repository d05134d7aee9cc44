/*
 * Draws a circular progress indicator: a full background ring, a progress arc or pie over it, and
 * an optional percentage label in the middle. Colours, sizes, maximum, label visibility and style
 * come from XML in the three-argument constructor, and setters can change them. setMax and
 * setProgress validate their input, and setProgress triggers a redraw through postInvalidate. The
 * other setters only store the value, which shows on the next draw.
 */
package com.solnero.imagefilterui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solnero.imagefilterui.R;

public class RoundProgressBar extends View {
    private Paint paint = new Paint();
    private int circleColor;//圆形颜色
    private int circleProgressColor;//圆形进度颜色
    /**
     * 中间进度百分比的字符串的颜色
     */
    private int textColor;
    /**
     * 中间进度百分比的字符串的字体
     */
    private float textSize;
    /**
     * 圆形的宽度
     */
    private float roundWidth;
    /**
     * 最大进度
     */
    private int max;
    /**
     * 当前进度
     */
    private int progress;
    /**
     * 是否显示中间的进度
     */
    private boolean textIsDisplayable;

    /**
     * 进度的风格，实心或者空心
     */
    private int style;


    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public int getCricleColor() {
        return circleColor;
    }

    public int getCricleProgressColor() {
        return circleProgressColor;
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.reset();
        /**
         * 画最外层的大圆环
         */
        int centre = getWidth() / 2; //获取圆心的x坐标
        // The ring uses the width for both centre coordinates and shrinks the radius by half the
        // stroke so the stroke stays inside. For example, width 100 and roundWidth 5 give centre
        // 50 and radius 47.
        int radius = (int) (centre - roundWidth / 2); //圆环的半径
        paint.setColor(circleColor); //设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setAntiAlias(true);  //消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); //画出圆环

        paint.reset();
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setColor(circleProgressColor);  //设置进度的颜色
        paint.setAntiAlias(true);  //消除锯齿

        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);  //用于定义的圆弧的形状和大小的界限

        // Style 0 draws an open stroked arc starting at the top. Style 1 draws a filled wedge
        // starting at the three o'clock position and skips it at zero progress. Any other style
        // draws no progress.
        switch (style) {
            case 0:  //圆弧边框模式
                paint.setStyle(Paint.Style.STROKE);
                // This is integer arithmetic: progress 30 of 100 sweeps 108 degrees.
                canvas.drawArc(oval, 270, 360 * progress / max, false, paint);  //根据进度画圆弧
                break;
            case 1:  //进度条模式
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (progress != 0)
                    canvas.drawArc(oval, 0, 360 * progress / max, true, paint);  //根据进度画圆弧
                break;
            default:
                break;
        }

        int percent = (int) (((float) progress / (float) max) * 100);  //中间的进度百分比，先转换成float类型，否则会有误差
        float textHeight = textSize;  //字体高度取字体大小
        // The label appears only for style 0 with a non-zero percent; for example, progress 1 of 3
        // shows 33%. It is centred horizontally by its measured width, and its baseline sits half
        // the text size below the centre.
        if (textIsDisplayable && percent != 0 && style == 0) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(textColor);  //设置字体颜色
            paint.setTextSize(textSize);  //设置字体大小
            float textWidth = paint.measureText(percent + "%"); //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
            canvas.drawText(percent + "%", centre - textWidth / 2, centre + textHeight / 2, paint); //画出进度百分比
        }

    }


    public void setCricleColor(int cricleColor) {
        this.circleColor = cricleColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.circleProgressColor = cricleProgressColor;
    }

    /**
     * A negative max is rejected. Existing progress is not re-clamped when max shrinks.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Progress above max is clamped to max before it is stored. postInvalidate lets callers on
        // any thread request the redraw.
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults: text size 15 and ring width 5 are raw pixels, the maximum is 100, the label is
     * shown and the style is 0.
     */
    public RoundProgressBar(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.lannovo_FilterUi_RoundProgressBar);
        circleColor = mTypedArray.getColor(R.styleable.lannovo_FilterUi_RoundProgressBar_filterUi_roundColor, -65536);
        circleProgressColor = mTypedArray.getColor(R.styleable.lannovo_FilterUi_RoundProgressBar_filterUi_roundProgressColor, -16711936);
        textColor = mTypedArray.getColor(R.styleable.lannovo_FilterUi_RoundProgressBar_filterUi_textColor, -16711936);
        textSize = mTypedArray.getDimension(R.styleable.lannovo_FilterUi_RoundProgressBar_filterUi_textSize, 15);
        roundWidth = mTypedArray.getDimension(R.styleable.lannovo_FilterUi_RoundProgressBar_filterUi_roundWidth, 5);
        max = mTypedArray.getInteger(R.styleable.lannovo_FilterUi_RoundProgressBar_filterUi_max, 100);
        textIsDisplayable = mTypedArray.getBoolean(R.styleable.lannovo_FilterUi_RoundProgressBar_filterUi_textIsDisplayable, true);
        style = mTypedArray.getInt(R.styleable.lannovo_FilterUi_RoundProgressBar_filterUi_style, 0);
        mTypedArray.recycle();
    }

}
