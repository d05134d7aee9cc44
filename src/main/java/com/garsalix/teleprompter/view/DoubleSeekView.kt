/*
 * Draws a horizontal strip of tile bitmaps with a draggable selection window over it, bounded by a
 * left and a right thumb image, plus a thin white progress line. The track runs from x =
 * leftBitmap.width to width - leftBitmap.width, leaving room for the thumbs outside it. onLayout
 * sets the first full-width selection once, onDraw recomputes the thumb rectangles that
 * onTouchEvent later hit-tests, and moveThumb edits selectionRect and progressRect before
 * invalidate redraws. Edges go to a DoubleSeekListener as pixel offsets from the track start
 * multiplied by progressScale, and setProgress maps values back by dividing by it.
 */
package com.garsalix.teleprompter.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.util.ThreadPoolManager2

class DoubleSeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var leftPressed = false
    private var rightPressed = false
    private var seekRunnable: Runnable? = null
    private var listener: DoubleSeekListener? = null
    private var leftBitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_left)
    private var rightBitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_right)
    /**
     * Extra hit margin around each thumb in pixels, and also the minimum gap moveThumb keeps
     * between the two selection edges.
     */
    private var touchPadding = 20F
    private val imageBitmaps = ArrayList<Bitmap>()
    private var tickCount = 0
    /**
     * Width of one strip tile; onLayout may widen it so a whole number of tiles fills the track.
     */
    private var tickWidth = dpToPx(40)
    /**
     * Width in pixels of the white progress line drawn at progressRect.
     */
    private val frameWidth = 4
    private val cornerRadius = 14f
    /**
     * Source rectangle for both thumb images, taken from the left image's size; each image is
     * stretched from it into its thumb rect in onDraw.
     */
    private val bitmapBounds = Rect(0, 0, leftBitmap.width, leftBitmap.height)
    private val leftThumbRect = RectF()
    private val rightThumbRect = RectF()
    private val selectionRect = RectF()
    private val selectionBorderPaint = Paint()
    private val borderPaint: Paint
    private val trackPaint: Paint
    private val maskPaint: Paint
    private val progressRect = Rect()
    /**
     * Multiplier from pixels along the track to the units passed to the listener; setProgress
     * divides by it to go the other way.
     */
    private var progressScale = 0F
    private val progressPaint: Paint

    init {
        selectionBorderPaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 5f
            color = Color.WHITE
        }

        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 5f
            color = Color.parseColor("#FFFFFF")
        }

        trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 5f
            // 灰色线
            color = Color.parseColor("#2B2C33")
        }

        maskPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            // 半透明黑色
            color = Color.parseColor("#80000000")
        }

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.WHITE  // 白色进度线
        }
    }

    /**
     * Uses the system display metrics, not this view's context, and truncates toward zero: 40 dp
     * at density 2.75 gives 110.0, so 110.
     */
    private fun dpToPx(dp: Int): Int {
        val metrics = Resources.getSystem().displayMetrics
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            metrics
        )
        return px.toInt()
    }

    /**
     * Only a held thumb moves. The left edge stays within [leftBitmap.width, right - touchPadding)
     * and the right edge within (left + touchPadding, width - leftBitmap.width], so the window
     * stays wider than touchPadding; positions outside are ignored rather than clamped. Either
     * move puts the progress line back at the selection's left edge.
     */
    private fun moveThumb(x: Float) {
        if (leftPressed) {
            if (x >= leftBitmap.width && x < selectionRect.right - touchPadding) {
                Log.e("DoubleSeekView", "ACTION_MOVEisRightTouch$x")
                selectionRect.left = x
                progressRect.set(x.toInt(), 0, (x + frameWidth).toInt(), this.height)
                // With leftBitmap.width 50, the left edge at 150 and progressScale 2, the first
                // value is (150 - 50) * 2 = 200.
                listener?.onRangeChanged(
                    ((selectionRect.left - leftBitmap.width) * progressScale).toInt(),
                    ((selectionRect.right - leftBitmap.width) * progressScale).toInt()
                )
            }
        }

        if (rightPressed) {
            if (x <= width - leftBitmap.width && x > selectionRect.left + touchPadding) {
                Log.e("DoubleSeekView", "ACTION_MOVEisRightTouch$x")
                selectionRect.right = x
                progressRect.set(
                    selectionRect.left.toInt(),
                    0,
                    (selectionRect.left + frameWidth).toInt(),
                    this.height
                )
                listener?.onRangeChanged(
                    ((selectionRect.left - leftBitmap.width) * progressScale).toInt(),
                    ((selectionRect.right - leftBitmap.width) * progressScale).toInt()
                )
            }
        }
    }

    /**
     * Tests against the rects computed in the last onDraw, so hits follow what was drawn. The two
     * tests are independent: when the thumbs sit within touchPadding of each other one x can grab
     * both, and onTouchStart then fires once per thumb.
     */
    private fun checkThumbTouch(x: Float) {
        if (x > leftThumbRect.left - touchPadding && x < leftThumbRect.right + touchPadding) {
            leftPressed = true
            listener?.onTouchStart()
            Log.e("DoubleSeekView", "ACTION_DOWNisLeftTouch$x")
        }
        // 右侧按钮检测
        if (x > rightThumbRect.left - touchPadding && x < rightThumbRect.right + touchPadding) {
            rightPressed = true
            listener?.onTouchStart()
            Log.e("DoubleSeekView", "ACTION_DOWNisRightTouch$x")
        }
    }

    /**
     * onDetachedFromWindow recycles both thumb images, and drawing a recycled bitmap throws, so a
     * view attached again decodes fresh copies here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (leftBitmap.isRecycled) {
            leftBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_left)
        }
        if (rightBitmap.isRecycled) {
            rightBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_right)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Passes seekRunnable to ThreadPoolManager2's remove before the bitmaps are recycled.
        ThreadPoolManager2.getInstance().remove(seekRunnable)
        // Locks the same list onDraw iterates under, so a draw cannot walk the tiles while they
        // are recycled and cleared.
        synchronized(imageBitmaps) {
            imageBitmaps.forEach {
                it.recycle()
            }
            imageBitmaps.clear()
        }
        leftBitmap.recycle()
        rightBitmap.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Tiles are laid left to right from the track start at y 0, each tickWidth after the
        // previous one.
        var currentX = leftBitmap.width
        synchronized(imageBitmaps) {
            with(imageBitmaps.listIterator()) {
                forEach { bitmap ->
                    canvas.drawBitmap(bitmap, currentX.toFloat(), 0f, null)
                    currentX += tickWidth
                }
            }
        }
        // 2.绘制底部灰色轨道
        canvas.drawRect(
            leftBitmap.width.toFloat() + trackPaint.strokeWidth / 2,
            0f + trackPaint.strokeWidth / 2,
            width - leftBitmap.width - trackPaint.strokeWidth / 2,
            height - trackPaint.strokeWidth / 2,
            trackPaint
        )

        // 绘制边框
        canvas.drawRoundRect(
            leftBitmap.width.toFloat() + trackPaint.strokeWidth / 2,
            0f + trackPaint.strokeWidth / 2,
            width - leftBitmap.width - trackPaint.strokeWidth / 2,
            height - trackPaint.strokeWidth / 2,
            cornerRadius,
            cornerRadius,
            borderPaint
        )

        // 3.分别绘制两个蒙层区域
        // 左侧蒙层区域
        canvas.drawRoundRect(
            leftBitmap.width.toFloat(),
            selectionRect.top, selectionRect.left, selectionRect.bottom,
            cornerRadius, cornerRadius, maskPaint
        )

        // 右侧蒙层区域
        canvas.drawRoundRect(
            selectionRect.right,
            selectionRect.top, (width - leftBitmap.width).toFloat(), selectionRect.bottom,
            cornerRadius, cornerRadius, maskPaint
        )

        // 4.绘制选择框边框
        canvas.drawRect(selectionRect, selectionBorderPaint)

        // 5.绘制滑块
        val left = selectionRect.left - leftBitmap.width
        // Thumb rects reach leftBitmap.width outside the selection and overlap it by twice the
        // stroke width, 10 px, so each image covers the window's edge; these rects are also the
        // hit areas for checkThumbTouch.
        leftThumbRect.set(
            left,
            selectionRect.top,
            selectionRect.left + trackPaint.strokeWidth * 2,
            selectionRect.bottom
        )
        rightThumbRect.set(
            selectionRect.right - trackPaint.strokeWidth * 2,
            selectionRect.top,
            selectionRect.right + leftBitmap.width,
            selectionRect.bottom
        )
        // Both images are scaled from bitmapBounds to the full selection height.
        canvas.drawBitmap(leftBitmap, bitmapBounds, leftThumbRect, null)
        canvas.drawBitmap(rightBitmap, bitmapBounds, rightThumbRect, null)
        // Drawn last so the progress line sits above masks, borders and thumbs.
        canvas.drawRect(progressRect, progressPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // selectionRect.right is 0 only before the first layout, so later layouts keep the user's
        // selection.
        if (selectionRect.right == 0f) {
            selectionRect.set(
                leftBitmap.width.toFloat(),
                0f,
                (width - leftBitmap.width).toFloat(),
                height.toFloat()
            )
            // Counts whole tiles that fit the track, then stretches tickWidth so they fill it
            // exactly: a 900 px track with tickWidth 110 gives 8 tiles, then tickWidth 900 / 8 =
            // 112. A track narrower than one tile gives 0, and the division is skipped.
            tickCount = (width - leftBitmap.width * 2) / tickWidth
            if (tickCount != 0) {
                tickWidth = (width - leftBitmap.width * 2) / tickCount
            }
            progressRect.set(
                selectionRect.left.toInt(),
                0,
                (selectionRect.left + frameWidth).toInt(),
                this.height
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Masking drops the pointer index bits so the POINTER_ cases match for any pointer.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                Log.e("DoubleSeekView", "ACTION_DOWN")
                checkThumbTouch(event.x)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                Log.e("DoubleSeekView", "ACTION_POINTER_DOWN")
                // Tests pointer index 1, the second finger down.
                checkThumbTouch(event.getX(1))
            }
            MotionEvent.ACTION_MOVE -> {
                Log.e("DoubleSeekView", "ACTION_MOVE")
                moveThumb(event.x)
                // The second finger moves a thumb only while both thumbs are held; each call still
                // moves whichever held thumb that x fits.
                if (event.pointerCount > 1 && leftPressed && rightPressed) {
                    moveThumb(event.getX(1))
                }
                invalidate()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                Log.e("DoubleSeekView", "ACTION_POINTER_UP")
                // Clears both grabs and re-tests the x of a pointer still down, so the finger still
                // down keeps only the thumb it is near.
                leftPressed = false
                rightPressed = false
                // The remaining pointer is index 1 when index 0 lifts, otherwise index 0.
                checkThumbTouch(event.getX(if (event.actionIndex == 0) 1 else 0))
            }
            MotionEvent.ACTION_UP -> {
                Log.e("DoubleSeekView", "ACTION_UP")
                // The final range is reported only when a thumb was held, so touches elsewhere
                // stay silent.
                if (leftPressed || rightPressed) {
                    listener?.onTouchEnd(
                        ((selectionRect.left - leftBitmap.width) * progressScale).toInt(),
                        ((selectionRect.right - leftBitmap.width) * progressScale).toInt()
                    )
                }
                leftPressed = false
                rightPressed = false
            }
        }
        // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture coming to
        // this view.
        return true
    }

    fun setDoubleSeekViewListener(doubleSeekViewListener: DoubleSeekListener) {
        this.listener = doubleSeekViewListener
    }

    /**
     * 设置进度值
     * @param progress 改变的进度
     */
    fun setProgress(progress: Int) {
        // Inverse of the listener mapping: with leftBitmap.width 50 and progressScale 2, progress
        // 200 puts the line at 50 + 100 = 150. Top and bottom are kept from the rect last set in
        // onLayout or moveThumb.
        val left = leftBitmap.width + (progress / progressScale).toInt()
        progressRect.set(left, progressRect.top, left + frameWidth, progressRect.bottom)
        invalidate()
    }

    /**
     * 双滑监听
     */
    interface DoubleSeekListener {
        /**
         * Fired each time checkThumbTouch grabs a thumb, including re-grabs by the finger left
         * down after another lifts.
         */
        fun onTouchStart()

        /**
         * Fired on each accepted move with both edges converted as in moveThumb.
         */
        fun onRangeChanged(leftRatio: Int, rightRatio: Int)

        /**
         * Fired on ACTION_UP with the final edges, only when a thumb was held.
         */
        fun onTouchEnd(leftRatio: Int, rightRatio: Int)
    }
}
