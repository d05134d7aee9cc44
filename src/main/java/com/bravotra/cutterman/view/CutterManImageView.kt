/*
 * Draws a grid of divider lines over an image and lets the user pinch to scale and drag to move
 * the picture by editing its image matrix. Measuring sets the view height from its width and the
 * grid's column and row counts, and derives the cell size that onDraw uses to space the lines.
 * Every touch goes to both gesture detectors. Each listener copies the current matrix, adds its
 * own transform, switches to matrix mode and redraws. setSquaresNumber changes the counts and
 * requests a new layout so that the cell sizes are worked out again.
 */
package com.bravotra.cutterman.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bravotra.cutterman.R
import com.bravotra.puzzcommon.util.BitmapUtil2

/**
 * 裁剪图页面容器
 */
class CutterManImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    //视图平移、缩放相关
    private var translateX = 0f
    /**
     * Holds only the latest scroll step, not a running total, and shifts the pivot of the next
     * pinch.
     */
    private var translateY = 0f
    /**
     * Product of every accepted pinch factor, kept strictly between 0.3 and 4 by onScale.
     */
    private var scale = 1f

    //每个图块实际的宽高
    var itemWidth = 0f
    /**
     * Set in onMeasure by integer division, e.g. a width of 1080 over 3 columns gives 360.
     */
    var itemHeight = 0f

    //横向和纵向图块的数量
    var horizontalPicNumber = 3
    /**
     * Read from the style attributes in init, with 3 as the default.
     */
    var verticalPicNumber = 3

    //线条颜色
    private var lineColor = 0

    //线条宽度
    private var borderWidth = 0


    private var scaleDetector: ScaleGestureDetector? = null
    private var gestureDetector: GestureDetector? = null
    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CutterManStyle, 0, 0)
        try {
            lineColor = a.getColor(R.styleable.CutterManStyle_cutterManLineColor, resources.getColor(R.color.color0A0A0A))
            borderWidth = a.getInteger(R.styleable.CutterManStyle_cutterManBorderWidth, BitmapUtil2.dpToPx(context, 3f))
            horizontalPicNumber = a.getInteger(R.styleable.CutterManStyle_horizontalPicNumber,3)
            verticalPicNumber = a.getInteger(R.styleable.CutterManStyle_verticalPicNumber,3)
        } finally {
            a.recycle()
        }
        //缩放
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
        //滑动手势
        gestureDetector = GestureDetector(context, GestureListener())
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint = Paint()
        paint.color = lineColor
        paint.strokeWidth = borderWidth.toFloat()
        // Draws count minus one inner lines, e.g. 3 columns give lines at x = itemWidth and x = 2
        // * itemWidth.
        for (i in 1 until horizontalPicNumber) {
            canvas.drawLine(i * itemWidth, 0f, i * itemWidth, height.toFloat(), paint)
        }
        for (i in 1 until verticalPicNumber) {
            canvas.drawLine(0f, i * itemHeight, width.toFloat(), itemHeight * i , paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //宽为0，调用默认测量
        if(measuredWidth == 0){
            // On the first pass nothing is measured yet, so the default measurement runs and
            // supplies measuredWidth for later passes, which size the grid from it alone (also
            // while no picture has given the view a height).
            super.onMeasure(widthMeasureSpec, heightMeasureSpec + 1)
        }else {
            //根据横纵图块数量调整控件高度
            var measureWidth = measuredWidth
            // Height defaults to two thirds of the width, e.g. width 900 with a 3 by 2 grid: the
            // ratio 1.5 is not 1 and 3 / 2 = 1 is not 3, so the height stays 600 and the cells are
            // 300 by 300.
            var measureHeight = measuredWidth * 2 / 3
            // Equal counts give a square view.
            if((horizontalPicNumber * 1.0f/ verticalPicNumber * 1.0f) == 1f){
                measureHeight = measuredWidth
            }else if(horizontalPicNumber / verticalPicNumber == 3){
                measureHeight = measuredWidth / 3
            }

            //设置每个线块的边长
            itemWidth = (measureWidth/horizontalPicNumber).toFloat()
            itemHeight = (measureHeight/verticalPicNumber).toFloat()

            //设置自定义测量大小
            setMeasuredDimension(measureWidth, measureHeight + 1)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        //缩放
        scaleDetector!!.onTouchEvent(event)
        //拖动
        gestureDetector!!.onTouchEvent(event)
        // Returning true keeps the later events of the same touch coming, so both detectors see
        // the whole gesture.
        return true
    }

    /**
     * 缩放功能
     */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var factor = detector.scaleFactor
            // 限制缩放范围
            if (scale * factor >= 4f || scale * factor <= 0.3f) {
                factor = 1f
            }else{
                scale *= factor
            }

            // 应用缩放变换. The view keeps no change made to its matrix in place, so a copy of the
            // shown matrix is changed and set back, in matrix mode.
            val matrix = Matrix(imageMatrix).apply { postScale(factor, factor, translateX + measuredWidth / 2, translateY + measuredHeight / 2) }
            scaleType = ImageView.ScaleType.MATRIX
            imageMatrix = matrix
            invalidate()
            return true
        }
    }


    /**
     * 拖动手势
     */
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // 计算滑动距离
            translateX = -distanceX
            translateY = -distanceY

            // 应用平移变换, on a copy as the scale above
            val matrix = Matrix(imageMatrix).apply { postTranslate(translateX, translateY) }
            scaleType = ImageView.ScaleType.MATRIX
            imageMatrix = matrix
            invalidate()
            return true
        }
    }

    /**
     * 记录图片的缩放比例和平移位置
     */
    fun setImageLocation(ratio: Float, dx: Float, dy: Float) {
        // Only stores the values; the shown matrix is not touched until the next gesture uses
        // them.
        this.scale = ratio
        this.translateX = dx
        this.translateY = dy
    }


    /**
     * 重新计算每个小块尺寸和位置
     */
    fun setSquaresNumber(horNumber: Int, verNumber: Int){
        this.horizontalPicNumber = horNumber
        this.verticalPicNumber = verNumber
        //还原缩放
        this.scale = 1f
        // Runs onMeasure again, so the height and cell sizes follow the new counts; the image
        // matrix itself is not reset.
        requestLayout()
    }
}
