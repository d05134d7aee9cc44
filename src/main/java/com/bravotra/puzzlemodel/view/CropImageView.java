/*
 * Shows an image and lays a movable crop box over it, then reports that box as fractions of the
 * shown image. On the first draw with a drawable, the image matrix's scale and translation give
 * the on-screen image rectangle, which becomes both the drag bounds and the first crop box. On a
 * press, onTouchEvent picks one of eight edge handles within hotRadius, or the whole box when the
 * press is inside it. Each move then goes through moveCropRect, which clamps to the image and to
 * the minimum size. updateHandles refreshes the handle points, and onDraw paints a thirds grid,
 * the border, the edge marks and, optionally, the handle circles.
 */
package com.bravotra.puzzlemodel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bravotra.puzzlemodel.R;

/**
 * @说明：基于android自带的Matrix扩展ImageView变换功能的图片裁剪控件
 * @使用方法代码中添加:getCropRectF
 */
public class CropImageView extends AppCompatImageView {
    private final boolean showHotCircle;        //显示裁剪边缘锚点圆圈
    private final int lineColor;                //裁剪框颜色
    private final int borderStrokeWidth;        //裁剪框边框线厚度，单位像素
    private final int dividerStrokeWidth;       //裁剪框内部分隔线厚度，单位像素
    private final int hotRadius;                //触摸点判定半径，单位像素
    private final int markSpace;                //裁剪框的四个角的线距离裁剪框的顶点的距离，单位像素
    private final int markLengthVertex;         //裁剪框四个顶标线标杆的长度（高度），单位像素
    private final int markLengthMiddle;         //裁剪框四条边中间的标线标杆的长度（高度），单位像素
    private final int minCropWidth;             //裁剪框最小宽度，单位像素
    private final int minCropHeight;            //裁剪框最小高度，单位像素

    /**
     * Nine values filled from the image matrix and read through the Matrix.MSCALE_X, MSCALE_Y,
     * MTRANS_X and MTRANS_Y indexes.
     */
    private float[] matrixValues;                   //图形变换矩阵数组
    private PointF[] handles;                       //触摸点坐标数组
    /**
     * imageRect is set once, on the first draw with a drawable, and then bounds every edge move
     * and box drag.
     */
    private RectF cropRect, imageRect;              //裁剪框矩形，图像所在矩形
    /**
     * lastPoint is reset after each handled event, so the gap between the two points is the
     * movement since the previous event.
     */
    private PointF currentPoint, lastPoint;         //当前及上一次触摸的坐标
    private Path path;                              //裁剪框图示路径
    private Paint paint;                            //绘图画笔
    private boolean initialized;                    //图片是否完成初始化
    private int selectedHandle = 999;               //选中的触摸点序号，-1 为拖动整个裁剪框，999 为未选中

    public CropImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The typed array is read into the final fields and recycled before init runs.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CropImageView);
        showHotCircle = typedArray.getBoolean(R.styleable.CropImageView_showHotCircle, false);
        lineColor = typedArray.getColor(R.styleable.CropImageView_lineColor, Color.BLACK);
        // The sizes are read as plain integers and used directly as pixels, with no density
        // scaling.
        borderStrokeWidth = typedArray.getInteger(R.styleable.CropImageView_borderStrokeWidth, 5);
        dividerStrokeWidth = typedArray.getInteger(R.styleable.CropImageView_dividerStrokeWidth, 2);
        hotRadius = typedArray.getInteger(R.styleable.CropImageView_hotRadius, 50);
        markSpace = typedArray.getInteger(R.styleable.CropImageView_markSpace, 8);
        markLengthVertex = typedArray.getInteger(R.styleable.CropImageView_markLengthVertex, 20);
        markLengthMiddle = typedArray.getInteger(R.styleable.CropImageView_markLengthMiddle, 20);
        minCropWidth = typedArray.getInteger(R.styleable.CropImageView_minCropWidth, 150);
        minCropHeight = typedArray.getInteger(R.styleable.CropImageView_minCropHeight, 150);
        typedArray.recycle();
        // init must follow the attribute reads because it gives the paint the lineColor just
        // loaded.
        init();
    }

    /**
     * 两个点之间的距离
     *
     * @param p1 点1
     * @param p2 点2
     * @return 距离
     */
    private float distance(PointF p1, PointF p2) {
        float x = p1.x - p2.x;
        float y = p1.y - p2.y;
        // Plain Euclidean distance; for example, points 3 apart in x and 4 apart in y give 5.
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 根据手势移动裁剪框
     */
    private void moveCropRect() {
        float dx = currentPoint.x - lastPoint.x;
        float dy = currentPoint.y - lastPoint.y;
        // A negative index drags the whole box, and each axis delta is shortened so the box stays
        // inside the image. For example, with cropRect.left 10, imageRect.left 0 and dx -15, dx
        // becomes -10, so the box stops flush with the edge.
        if (selectedHandle < 0) {
            if (cropRect.left + dx < imageRect.left) dx = imageRect.left - cropRect.left;
            if (cropRect.top + dy < imageRect.top) dy = imageRect.top - cropRect.top;
            if (cropRect.right + dx > imageRect.right) dx = imageRect.right - cropRect.right;
            if (cropRect.bottom + dy > imageRect.bottom) dy = imageRect.bottom - cropRect.bottom;
            cropRect.offset(dx, dy);
            return;
        }
        // Corner handles move two edges and middle handles move one. Each moved edge is first
        // clamped to the image edge and then pushed back so the box keeps its minimum size from
        // the opposite edge.
        switch (selectedHandle) {
            // Handle 0 is the bottom-left corner, so it moves the left and bottom edges.
            case 0:
                if (cropRect.left + dx < imageRect.left) cropRect.left = imageRect.left;
                else {
                    cropRect.left = cropRect.left + dx;
                    // For example, with right 300 and minCropWidth 150, dragging left to 200 gives
                    // a width of 100, so left is reset to 150.
                    if (cropRect.width() < minCropWidth)
                        cropRect.left = cropRect.right - minCropWidth;
                }
                if (cropRect.bottom + dy > imageRect.bottom) cropRect.bottom = imageRect.bottom;
                else {
                    cropRect.bottom = cropRect.bottom + dy;
                    if (cropRect.height() < minCropHeight)
                        cropRect.bottom = cropRect.top + minCropHeight;
                }
                break;
            case 1:
                if (cropRect.left + dx < imageRect.left) cropRect.left = imageRect.left;
                else {
                    cropRect.left = cropRect.left + dx;
                    if (cropRect.width() < minCropWidth)
                        cropRect.left = cropRect.right - minCropWidth;
                }
                break;
            case 2:
                if (cropRect.left + dx < imageRect.left) cropRect.left = imageRect.left;
                else {
                    cropRect.left = cropRect.left + dx;
                    if (cropRect.width() < minCropWidth)
                        cropRect.left = cropRect.right - minCropWidth;
                }
                if (cropRect.top + dy < imageRect.top) cropRect.top = imageRect.top;
                else {
                    cropRect.top = cropRect.top + dy;
                    if (cropRect.height() < minCropHeight)
                        cropRect.top = cropRect.bottom - minCropHeight;
                }
                break;
            case 3:
                if (cropRect.top + dy < imageRect.top) cropRect.top = imageRect.top;
                else {
                    cropRect.top = cropRect.top + dy;
                    if (cropRect.height() < minCropHeight)
                        cropRect.top = cropRect.bottom - minCropHeight;
                }
                break;
            case 4:
                if (cropRect.right + dx > imageRect.right) cropRect.right = imageRect.right;
                else {
                    cropRect.right = cropRect.right + dx;
                    if (cropRect.width() < minCropWidth)
                        cropRect.right = cropRect.left + minCropWidth;
                }
                if (cropRect.top + dy < imageRect.top) cropRect.top = imageRect.top;
                else {
                    cropRect.top = cropRect.top + dy;
                    if (cropRect.height() < minCropHeight)
                        cropRect.top = cropRect.bottom - minCropHeight;
                }
                break;
            case 5:
                if (cropRect.right + dx > imageRect.right) cropRect.right = imageRect.right;
                else {
                    cropRect.right = cropRect.right + dx;
                    if (cropRect.width() < minCropWidth)
                        cropRect.right = cropRect.left + minCropWidth;
                }
                break;
            case 6:
                if (cropRect.right + dx > imageRect.right) cropRect.right = imageRect.right;
                else {
                    cropRect.right = cropRect.right + dx;
                    if (cropRect.width() < minCropWidth)
                        cropRect.right = cropRect.left + minCropWidth;
                }
                if (cropRect.bottom + dy > imageRect.bottom) cropRect.bottom = imageRect.bottom;
                else {
                    cropRect.bottom = cropRect.bottom + dy;
                    if (cropRect.height() < minCropHeight)
                        cropRect.bottom = cropRect.top + minCropHeight;
                }
                break;
            case 7:
                if (cropRect.bottom + dy > imageRect.bottom) cropRect.bottom = imageRect.bottom;
                else {
                    cropRect.bottom = cropRect.bottom + dy;
                    if (cropRect.height() < minCropHeight)
                        cropRect.bottom = cropRect.top + minCropHeight;
                }
                break;
            // 999 (no handle under the press) lands here and leaves the box unchanged.
            default:
                break;
        }
    }

    /**
     * 刷新触摸点坐标
     */
    private void updateHandles() {
        // The slot order, counter-clockwise from the bottom-left corner, must match the case
        // numbers in moveCropRect: 0 bottom-left, 1 left middle, 2 top-left, 3 top middle, 4
        // top-right, 5 right middle, 6 bottom-right, 7 bottom middle.
        handles[0].set(cropRect.left, cropRect.bottom);
        handles[1].set(cropRect.left, cropRect.top + cropRect.height() / 2f);
        handles[2].set(cropRect.left, cropRect.top);
        handles[3].set(cropRect.left + cropRect.width() / 2f, cropRect.top);
        handles[4].set(cropRect.right, cropRect.top);
        handles[5].set(cropRect.right, cropRect.top + cropRect.height() / 2f);
        handles[6].set(cropRect.right, cropRect.bottom);
        handles[7].set(cropRect.left + cropRect.width() / 2f, cropRect.bottom);
    }

    /**
     * 初始化基本变量及画笔
     */
    private void init() {
        // These objects are created once and mutated in place by drawing and touch handling. The
        // array must hold eight points because updateHandles writes indexes 0 to 7.
        cropRect = new RectF();
        imageRect = new RectF();
        handles = new PointF[8];
        for (int i = 0; i < handles.length; i++) {
            handles[i] = new PointF();
        }
        currentPoint = new PointF();
        lastPoint = new PointF();
        path = new Path();
        paint = new Paint();
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        matrixValues = new float[9];
    }

    /**
     * 返回裁剪后内部的四个边界坐标在原图位置上的归一化坐标(left,top,right,bottom)
     * 此坐标根据原图的宽高量化到0~1范围内，用户可根据自己的原图显示的尺寸缩放比列进行适配
     *
     * @return 裁剪后内部的四个边界坐标
     */
    public RectF getCropRectF() {
        RectF rectF = new RectF();
        // Each edge is measured from the image origin and divided by the image size. For example,
        // imageRect (0,125,500,375) and cropRect (100,175,300,325) give (0.2,0.2,0.6,0.8). Before
        // the first draw imageRect is empty, so the float division yields NaN or infinity instead
        // of throwing.
        rectF.left = (cropRect.left - imageRect.left) / imageRect.width();
        rectF.top = (cropRect.top - imageRect.top) / imageRect.height();
        rectF.right = (cropRect.right - imageRect.left) / imageRect.width();
        rectF.bottom = (cropRect.bottom - imageRect.top) / imageRect.height();
        return rectF;
    }

    /**
     * 根据四个边界的归一化坐标设定裁剪框位置
     */
    public void setCropRectF(RectF rectF) {
        // This is the inverse of getCropRectF, with no clamping or minimum size. Before the first
        // draw, onDraw overwrites cropRect with the full image. The handles follow the new box
        // at once.
        cropRect.left = imageRect.left + rectF.left * imageRect.width();
        cropRect.top = imageRect.top + rectF.top * imageRect.height();
        cropRect.right = imageRect.left + rectF.right * imageRect.width();
        cropRect.bottom = imageRect.top + rectF.bottom * imageRect.height();
        updateHandles();
        invalidate();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Every requested type is replaced by CENTER_INSIDE. That keeps the image matrix to scale
        // plus translation, which the rectangle math in onDraw assumes.
        super.setScaleType(ScaleType.CENTER_INSIDE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no drawable nothing is drawn, and initialization waits for a later draw.
        if (getDrawable() == null) {
            return;
        }
        if (!initialized) {
            // The drawable's bounds, scaled and shifted by the matrix, give where the image sits
            // on screen. For example, a 1000x500 image centered inside a 500x500 view has scale
            // 0.5 and y translation 125, so the rectangle is (0,125,500,375).
            Rect rect = getDrawable().getBounds();
            Matrix imageMatrix = getImageMatrix();
            imageMatrix.getValues(matrixValues);
            float scaleX = matrixValues[Matrix.MSCALE_X];
            float scaleY = matrixValues[Matrix.MSCALE_Y];
            float translationX = matrixValues[Matrix.MTRANS_X];
            float translationY = matrixValues[Matrix.MTRANS_Y];
            cropRect.set(translationX, translationY, rect.width() * scaleX + translationX, rect.height() * scaleY + translationY);
            updateHandles();
            initialized = true;
            // The image rectangle copies the starting crop box, so the first crop covers the whole
            // shown image.
            imageRect.set(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom);
        }
        paint.setStrokeWidth(dividerStrokeWidth);
        // i = 1 and 2 draw the two vertical and two horizontal lines at one third and two thirds
        // of the box.
        for (int i = 1; i < 3; i++) {
            float x = cropRect.left + cropRect.width() * (float) i / 3f;
            canvas.drawLine(x, cropRect.top, x, cropRect.bottom, paint);
            float y = cropRect.top + cropRect.height() * (float) i / 3f;
            canvas.drawLine(cropRect.left, y, cropRect.right, y, paint);
        }
        paint.setStrokeWidth(borderStrokeWidth);
        canvas.drawRect(cropRect, paint);
        path.reset();
        // Each corner mark is an L inset by markSpace with arms of markLengthVertex. With the
        // defaults, the bottom-left L runs from (left+28, bottom-8) to (left+8, bottom-8) to
        // (left+8, bottom-28). Each middle mark spans markLengthMiddle on both sides of the edge
        // center, 40 pixels with the defaults.
        path.moveTo(cropRect.left + markSpace + markLengthVertex, cropRect.bottom - markSpace);
        path.lineTo(cropRect.left + markSpace, cropRect.bottom - markSpace);
        path.lineTo(cropRect.left + markSpace, cropRect.bottom - markSpace - markLengthVertex);
        path.moveTo(cropRect.left + markSpace, cropRect.top + cropRect.height() / 2f - markLengthMiddle);
        path.lineTo(cropRect.left + markSpace, cropRect.top + cropRect.height() / 2f + markLengthMiddle);
        path.moveTo(cropRect.left + markSpace, cropRect.top + markSpace + markLengthVertex);
        path.lineTo(cropRect.left + markSpace, cropRect.top + markSpace);
        path.lineTo(cropRect.left + markSpace + markLengthVertex, cropRect.top + markSpace);
        path.moveTo(cropRect.left + cropRect.width() / 2f - markLengthMiddle, cropRect.top + markSpace);
        path.lineTo(cropRect.left + cropRect.width() / 2f + markLengthMiddle, cropRect.top + markSpace);
        path.moveTo(cropRect.right - markSpace - markLengthVertex, cropRect.top + markSpace);
        path.lineTo(cropRect.right - markSpace, cropRect.top + markSpace);
        path.lineTo(cropRect.right - markSpace, cropRect.top + markSpace + markLengthVertex);
        path.moveTo(cropRect.right - markSpace, cropRect.top + cropRect.height() / 2f - markLengthMiddle);
        path.lineTo(cropRect.right - markSpace, cropRect.top + cropRect.height() / 2f + markLengthMiddle);
        path.moveTo(cropRect.right - markSpace, cropRect.bottom - markSpace - markLengthVertex);
        path.lineTo(cropRect.right - markSpace, cropRect.bottom - markSpace);
        path.lineTo(cropRect.right - markSpace - markLengthVertex, cropRect.bottom - markSpace);
        path.moveTo(cropRect.left + cropRect.width() / 2f - markLengthMiddle, cropRect.bottom - markSpace);
        path.lineTo(cropRect.left + cropRect.width() / 2f + markLengthMiddle, cropRect.bottom - markSpace);
        canvas.drawPath(path, paint);
        if (showHotCircle) {
            // The paint is shared, so its color is put back after the blue circles for the next
            // frame's lines.
            paint.setColor(Color.BLUE);
            for (PointF handle : handles) {
                canvas.drawCircle(handle.x, handle.y, hotRadius, paint);
            }
            paint.setColor(lineColor);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int actionMasked = event.getActionMasked();
        int pointerId = event.getPointerId(0);
        try {
            // Only the first pointer's position is read; extra fingers do not change the gesture.
            currentPoint.set(event.getX(0), event.getY(0));
            switch (actionMasked) {
                case MotionEvent.ACTION_DOWN:
                    selectedHandle = 999;
                    // Handles are tested in index order and the first within hotRadius wins. At
                    // the 150-pixel minimum, a press 37.5 pixels from both corner 0 and middle 1
                    // selects 0.
                    for (int i = 0; i < handles.length; i++) {
                        if (hotRadius >= distance(handles[i], currentPoint)) {
                            selectedHandle = i;
                            break;
                        }
                    }
                    // A press outside all handles and outside the box leaves 999, so the following
                    // moves change nothing.
                    if (999 == selectedHandle) {
                        if (cropRect.contains(currentPoint.x, currentPoint.y)) {
                            selectedHandle = -1;
                        }
                    }
                    // Setting lastPoint here makes the fall-through move see a zero delta, so the
                    // press only selects and does not shift the box.
                    lastPoint.set(currentPoint.x, currentPoint.y);
                    // fall through
                case MotionEvent.ACTION_MOVE:
                    moveCropRect();
                    invalidate();
                    // Advancing lastPoint keeps the next move's delta relative to this event, not
                    // to the press.
                    lastPoint.set(currentPoint.x, currentPoint.y);
                    // fall through
                case MotionEvent.ACTION_UP:
                    // Handles are refreshed after each press, move and release, so the next hit
                    // test and draw use the current box.
                    updateHandles();
                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception during handling is printed and swallowed, and the event still counts
            // as consumed.
            e.printStackTrace();
        }
        // Returning true for every event claims the gesture, so the moves and release after a
        // press keep arriving here.
        return true;
    }
}
