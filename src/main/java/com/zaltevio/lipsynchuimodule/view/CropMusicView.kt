/*
 * Draws a selectable range over a ripple bitmap with two draggable handle bitmaps, and reports the
 * chosen range as fractions of the track when a drag ends. onDraw places the handles at the two
 * ends on its first pass and builds leftRect and rightRect. onTouchEvent hit-tests those
 * rectangles on ACTION_DOWN, and on each ACTION_MOVE it rebuilds them before calling invalidate.
 * leftPosition is the right edge of the left handle, rightPosition is the left edge of the right
 * handle, and the white rectangle between them marks the selection. Because the rectangles are
 * created in onDraw, the first draw must happen before any touch.
 */
package com.zaltevio.lipsynchuimodule.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.module.duikouxing.R

class CropMusicView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var rippleBitmap: Bitmap
    private var leftBitmap: Bitmap
    private var rightBitmap: Bitmap
    private var paint: Paint
    init {
        rippleBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.duikouxing_ripple)
        leftBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.duikouxing_left)
        rightBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.duikouxing_right)
        paint = Paint()
        paint.color = Color.WHITE
    }

    /**
     * Zero means the handle is not yet placed. After placement and any drag, leftPosition stays at
     * least leftBitmap.width and rightPosition at least leftPosition + 1, so the initial placement
     * in onDraw is not repeated.
     */
    private var leftPosition = 0
    private var rightPosition = 0
    private var leftPressed = false
    private var rightPressed = false
    private lateinit var rightRect: Rect
    private lateinit var leftRect: Rect
    override fun onDraw(canvas: Canvas?) {
        if (leftPosition == 0) {
            leftPosition = leftBitmap.width
            leftRect = Rect(0, 0, leftBitmap.width, leftBitmap.height)
        }
        if (rightPosition == 0) {
            rightPosition = width - rightBitmap.width
            rightRect = Rect(width - rightBitmap.width, 0, width, leftBitmap.height)
        }
        // The selection is filled first so that the ripple and handle bitmaps are drawn on top of
        // it.
        val rect = Rect(leftPosition, 0, rightPosition, height)
        canvas?.drawRect(rect, paint)

        canvas?.drawBitmap(rippleBitmap, 0f, 0f, null)
        canvas?.drawBitmap(leftBitmap, (leftPosition - leftBitmap.width).toFloat(), 0f, null)
        canvas?.drawBitmap(rightBitmap, rightPosition.toFloat(), 0f, null)
        super.onDraw(canvas)
    }

    private var lastLeftTouchX = 0
    private var lastRightTouchX = 0
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Both tests use strict bounds, so a touch exactly on a handle's edge does not
                // select it.
                leftPressed = event.x > leftRect.left && event.x < leftRect.right && event.y > leftRect.top && event.y < leftRect.bottom
                rightPressed = event.x > rightRect.left && event.x < rightRect.right && event.y > rightRect.top && event.y < rightRect.bottom
                if (leftPressed) lastLeftTouchX = event.x.toInt()
                if (rightPressed) lastRightTouchX = event.x.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                if (leftPressed) {
                    // While the handles are apart, the left handle moves by the finger's change
                    // since the last event, capped at rightPosition - 1. Once the handles touch,
                    // it is pinned just left of the right handle, and the next check keeps its
                    // bitmap inside the view.
                    if (leftRect.right < rightRect.left) {
                        leftPosition = minOf(leftPosition + event.x.toInt() - lastLeftTouchX, rightPosition - 1)
                    }else{
                        leftPosition = rightPosition - 1
                    }

                    if(leftPosition<leftBitmap.width) leftPosition = leftBitmap.width

                    // leftRect follows the new position so the next ACTION_DOWN tests the handle
                    // where it is drawn.
                    leftRect = Rect(leftPosition - leftBitmap.width, 0, leftPosition, leftBitmap.height)
                    invalidate()
                    lastLeftTouchX = event.x.toInt()
                }

                if (rightPressed) {
                    if (leftRect.right < rightRect.left) {
                        // This mirrors the left handle: the value is at least leftPosition + 1,
                        // and the next check caps it at width - rightBitmap.width so the bitmap
                        // stays inside the view.
                        rightPosition = maxOf(rightPosition + event.x.toInt() - lastRightTouchX, leftPosition + 1)
                    }else {
                        rightPosition = leftPosition + 1
                    }

                    if (rightPosition > width - rightBitmap.width)  rightPosition = width - rightBitmap.width

                    rightRect = Rect(rightPosition, 0, rightPosition + rightBitmap.width, leftBitmap.height)
                    invalidate()
                    lastRightTouchX = event.x.toInt()
                }
            }
            MotionEvent.ACTION_UP -> {
                // The listener must be set before any release, even without a pressed handle
                val listener = upListener
                if (leftPressed || rightPressed)
                 // Both values are divided by the track width between the handle bitmaps. For
                 // example, a 1000-pixel view with 50-pixel handles has a 900-pixel track; with
                 // leftPosition 200 and rightPosition 650, the length is 450/900 = 0.5 and the
                 // start is 150/900 ≈ 0.167.
                 listener.onUp((rightPosition - leftPosition).toFloat() / (width - leftBitmap.width - rightBitmap.width),
                         (leftPosition - leftBitmap.width).toFloat() / (width - leftBitmap.width - rightBitmap.width))
            }
        }
        return true
    }

    private lateinit var upListener: PercentUpListener

    fun setUpListener(upListener: PercentUpListener) {
        this.upListener = upListener
    }

    /**
     * onUp receives the selection's length first and its start second, both as fractions of the
     * track.
     */
    interface PercentUpListener {
        fun onUp(percentage: Float, startPercentage: Float)
    }
}
