/*
 * Shows a draggable ring over an image and samples the image pixel under the ring's centre as the
 * picked colour. The view sizes itself to pickView and reads colours from tempBitmap. Both must be
 * set before measuring and sizing, or the lateinit access throws. Touch moves the centre,
 * resamples the colour and redraws the ring in that colour. Lifting the finger fires the action-up
 * listener.
 */
package com.bravotra.puzzlemodel.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.JvmOverloads

class ColorPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private var centerX: Float = 0.0f
    private var centerY: Float = 0.0f
    private var actionUpListener: (() -> Unit)? = null
    private lateinit var pickView: View
    /**
     * Public result, updated when the size changes and on every move.
     */
    var color = Color.RED
    /**
     * These hold the previous raw touch position, so each move adds only the delta since the last
     * event.
     */
    private var lastRawX = 0f
    private var lastRawY = 0f
    private lateinit var tempBitmap: Bitmap

    @SuppressLint("DrawAllocation")
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val rectF = RectF()
        // This makes a 300px square around the centre, so the arc has radius 150. A 70px stroke
        // straddles it and paints from 115 to 185 px from the centre.
        rectF.left = centerX - 150
        rectF.top = centerY - 150
        rectF.right = centerX - 150 + 300
        rectF.bottom = centerY - 150 + 300
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.strokeWidth = 70f
        paint.color = color
        paint.style = Paint.Style.STROKE
        val dotPaint = Paint()
        dotPaint.isAntiAlias = true
        dotPaint.isDither = true
        dotPaint.color = Color.BLACK
        dotPaint.style = Paint.Style.FILL
        canvas.drawArc(rectF, -90f, 360f, false, paint)
        // A 5px black dot marks the exact pixel being sampled.
        canvas.drawCircle(centerX, centerY, 5f, dotPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The measure specs are replaced by pickView's current size. If pickView has not been laid
        // out yet, this view measures 0x0.
        setMeasuredDimension(pickView.width, pickView.height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.centerX = this.width.toFloat() / 2
        this.centerY = this.height.toFloat() / 2
        // The marker starts at the view centre. The bitmap is indexed with view coordinates, so it
        // must be at least as large as the view or getPixel throws.
        color = tempBitmap.getPixel(centerX.toInt(), centerY.toInt())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action){
            MotionEvent.ACTION_DOWN -> {
                lastRawX = event.rawX
                lastRawY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                val rawX = event.rawX
                val rawY = event.rawY
                // Raw screen coordinates make the delta independent of where this view sits on
                // screen.
                val offsetX = rawX - lastRawX
                val offsetY = rawY - lastRawY
                centerX += offsetX
                centerY += offsetY
                // This keeps the centre inside [0, width-1] so getPixel stays in range. For
                // example, with width 500, a centre at 480 moved by +40 gives 520, which is
                // clamped to 499.
                if (centerX > this.width - 1) {
                    centerX = width.toFloat() - 1
                } else if (centerX < 0f) {
                    centerX = 0.0f
                }

                if (centerY > this.height - 1) {
                    centerY = height.toFloat() - 1
                } else if (centerY < 0f) {
                    centerY = 0.0f
                }
                lastRawX = rawX
                lastRawY = rawY
                color = tempBitmap.getPixel(centerX.toInt(), centerY.toInt())
                postInvalidate()
            }

            MotionEvent.ACTION_UP -> {
                actionUpListener?.invoke()
            }
        }

        // Every event is consumed, so this view keeps receiving MOVE and UP after DOWN.
        return true
    }

    fun setOnActionUpListener(listener: () -> Unit) {
        actionUpListener = listener
    }

    fun setPickView(view: View) {
        pickView = view
    }

    fun setTempBitmap(bitmap: Bitmap) {
        tempBitmap = bitmap
    }

}
