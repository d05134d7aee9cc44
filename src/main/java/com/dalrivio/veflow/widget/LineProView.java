/*
 * Draws a horizontal progress bar with a rounded box riding at the progress end and a percentage
 * label centred on that box. The constructor reads XML attributes and sets up the paints.
 * onSizeChanged stores the size and, through init(), fills in box sizes left unset. onDraw places
 * the box from progress/maxProgress and clamps it inside the view. setProgress and setMaxProgress
 * rebuild the label text and request a redraw, and setOutGradient swaps the bar paint for a
 * gradient once the view has been laid out.
 */
package com.dalrivio.veflow.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.dalrivio.veflow.R;

import java.text.DecimalFormat;

public class LineProView extends View {

    /**
     * Read from XML as an integer with a default of 100; it is the divisor for both the label and
     * the bar length.
     */
    private double maxProgress;              //最大进度
    private double progress;                 //当前进度
    private int width, height;               //宽 高
    private int progressColor;               //进度颜色
    private int progressColorBackground;     //进度背景颜色
    private int textColor;                   //进度文字颜色
    private int progressSize;                //进度的厚度
    private int textSize;
    /**
     * A value of -1 marks "not set from XML" and is replaced in init() once the height is known.
     */
    private int boxWidth,boxHeight,boxRadius;//进度box的宽高和半径，默认宽高:150%控件高,radius为控件高除2
    private String text = "";
    private float radius;                //进度圆角半径,0代表直角,默认为0

    private int textDecimalNum;//text保留小数点,默认为0即不保留小数

    private final Context context;
    private final RectF progressBgRectF = new RectF();//背景框
    private final RectF progressRectF = new RectF();//进度条的框
    private final RectF boxRectF = new RectF();//进度box
    private final Paint progressBgPaint = new Paint();
    private final Paint progressPaint = new Paint();
    private final Paint textPaint = new Paint();
    private final Paint boxPaint = new Paint();

    public LineProView(Context context) {
        this(context, null);
    }

    public LineProView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineProView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initBaseAttrs(attrs);
        initBaseView();
    }

    //读取自定义属性并初始化对应变量
    @SuppressLint("CustomViewStyleable")
    private void initBaseAttrs(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLineProView);
        maxProgress = typedArray.getInteger(R.styleable.FlowLineProView_progress_max, 100);
        progress = typedArray.getInteger(R.styleable.FlowLineProView_progress_value, 0);
        progressSize = typedArray.getDimensionPixelOffset(R.styleable.FlowLineProView_progress_size, 0);
        progressColorBackground = typedArray.getColor(R.styleable.FlowLineProView_progress_color_background, Color.GRAY);
        progressColor = typedArray.getColor(R.styleable.FlowLineProView_progress_color, Color.YELLOW);
        textSize = typedArray.getDimensionPixelSize(R.styleable.FlowLineProView_text_size, sp2px(10));
        textColor = typedArray.getColor(R.styleable.FlowLineProView_text_color, Color.WHITE);
        textDecimalNum = typedArray.getInt(R.styleable.FlowLineProView_text_decimal_num, 0);
        radius = typedArray.getDimension(R.styleable.FlowLineProView_radius, 0);

        boxWidth=typedArray.getDimensionPixelOffset(R.styleable.FlowLineProView_box_width, -1);
        boxHeight=typedArray.getDimensionPixelOffset(R.styleable.FlowLineProView_box_height, -1);
        boxRadius=typedArray.getDimensionPixelOffset(R.styleable.FlowLineProView_box_radius, -1);

        typedArray.recycle();

        // Builds the label from the XML progress values before the view has a size; the
        // postInvalidate inside it is harmless at this point.
        refreshText();
    }

    private void initBaseView() {
        progressBgPaint.setAntiAlias(true);
        progressBgPaint.setColor(progressColorBackground);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }

    /**
     * double 保留指定小数点
     */
    private String keepDecimals(double origin) {
        //不保留小数点的情况
        if (textDecimalNum == 0) {
            // Truncates rather than rounds, so 66.7 shows as "66".
            return (int) origin + "";
        }

        // Builds the DecimalFormat pattern: the first pass sets "0.0" and each further pass adds a
        // "0", so textDecimalNum 2 gives "0.00" and 66.666 formats as "66.67".
        StringBuilder format = new StringBuilder();
        for (int i = 0; i < textDecimalNum; i++) {
            if (i == 0) {
                format = new StringBuilder("0.0");
                continue;
            }
            format.append("0");
        }

        DecimalFormat decimalFormat = new DecimalFormat(format.toString());
        return decimalFormat.format(origin);
    }

    /**
     * 进度改变时要显示的文本内容
     */
    private void refreshText() {
        // For example, progress 30 with max 120 gives 25.0, and the label becomes "25%".
        double value = (progress / maxProgress) * 100;
        text = keepDecimals(value) + "%";
        // postInvalidate rather than invalidate, so the setters also work off the UI thread.
        postInvalidate();
    }

    /**
     * 转换尺寸
     */
    private int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics());
    }

    /**
     * 获取基线的值，用于居中绘制文本
     */
    protected int getBaseline(Paint p) {
        return getBaseline(p, this.getMeasuredHeight());
    }

    /**
     * 获取基线的值，用于居中绘制文本
     */
    protected int getBaseline(Paint p, int height) {
        Paint.FontMetricsInt fontMetrics = p.getFontMetricsInt();
        int fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        // Worked example: with height 40, top -30 and bottom 8, the total is 38, offY is 11, and
        // the result is (40+38)/2 - 11 = 28.
        int offY = fontTotalHeight / 2 - fontMetrics.bottom;
        return (height + fontTotalHeight) / 2 - offY;
    }

    /**
     * 返回指定text的尺寸
     */
    protected Rect getTextRect(String text) {
        Rect bounds = new Rect();
        // Measures the drawn glyph bounds; only the width is used, to centre the label on the box.
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /**
     * Called from onSizeChanged so that height is valid. With height 20, the unset box becomes 30
     * by 30 with radius 10. Later calls keep earlier values because they are no longer -1.
     */
    public void init(){
        boxPaint.setAntiAlias(true);
        // Copies only the current colour, so a gradient later set by setOutGradient on
        // progressPaint does not reach the box.
        boxPaint.setColor(progressPaint.getColor());
        if(boxWidth==-1){
            boxWidth=height*3/2;
        }
        if(boxHeight==-1){
            boxHeight=height*3/2;
        }
        if(boxRadius==-1){
          boxRadius=height/2;
        }
    }

    public void drawBox(Canvas canvas,int endX){
        // Centres the box vertically; a box taller than the view gets a negative top, for example
        // height 20 with box 30 spans -5 to 25.
        int top=(height-boxHeight)/2;
        boxRectF.set(endX, top, endX+boxWidth, height-top);
        canvas.drawRoundRect(boxRectF, boxRadius, boxRadius, boxPaint);
    }
    public void drawText(Canvas canvas,int endX){
        //绘制文本
        Rect rectText = getTextRect(text);
        // Centres the label on the box: x = endX + boxWidth/2 - textWidth/2.
        float x = endX+ boxWidth/ 2f - rectText.width() / 2f;
        canvas.drawText(text, x, getBaseline(textPaint), textPaint);
    }
    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        double scale = (progress / maxProgress) ;
        int endX=(int) (width*scale);
        // Keeps the box inside the right edge: with width 300 and box 30, full progress gives endX
        // 300, which becomes 270.
        if(endX>=(width-boxWidth)){
            endX=width-boxWidth;
        }

        int top = (height - progressSize) / 2;

        //进度条背景的框
        progressBgRectF.set(0, top , width, top + progressSize);
        //进度条的框
        progressRectF.set(0, top, endX+boxWidth/2f, top + progressSize);

        // Drawn in layers: background, then fill, then box, then text; each one covers the one
        // before.
        canvas.drawRoundRect(progressBgRectF, radius, radius, progressBgPaint);
        canvas.drawRoundRect(progressRectF, radius, radius, progressPaint);

        drawBox(canvas, endX);


        drawText(canvas, endX);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // If no thickness came from XML, the bar takes the full height; this happens only once,
        // because progressSize is non-zero afterwards.
        if (progressSize == 0) {
            progressSize = h;
        }
        init();
    }

    /**
     * 设置进度最大值
     */
    public void setMaxProgress(double max) {
        this.maxProgress = max;
        refreshText();
    }

    public double getMaxProgress() {
        return maxProgress;
    }

    /**
     * 设置进度
     */
    public void setProgress(double progress) {
        this.progress = progress;
        refreshText();
    }

    public void setOutGradient(@ColorInt int... colors) {
        setOutGradient(true,colors);
    }
    public void setOutGradient(boolean horizontal,@ColorInt int... colors) {
        // post defers the work until after layout, so width, height and progressSize are known.
        // The colours are copied and spread evenly because positions are null. The new shader
        // shows on the next draw, for example after setProgress.
        post(() -> {
            int[] colors2=new int[colors.length];
            System.arraycopy(colors, 0, colors2, 0, colors.length);
            LinearGradient lg;
            if(horizontal) {
                // A horizontal gradient spans the whole view width, not just the filled part.
                lg = new LinearGradient(0, 0, width, 0, colors2, null, Shader.TileMode.CLAMP);
            }else{
                int top = (height - progressSize) / 2;
                // A vertical gradient spans only the bar's thickness, from its top to its bottom.
                lg = new LinearGradient( 0, top, 0,  top+progressSize, colors2, null, Shader.TileMode.CLAMP);
            }
            progressPaint.setShader(lg);
        });
    }

}
