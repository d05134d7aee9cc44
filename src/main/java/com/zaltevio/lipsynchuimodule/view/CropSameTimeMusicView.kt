/*
 * Shows a fixed window covering four seconds of a song and lets the user slide the whole window
 * along the track, reporting its start and end in seconds when the finger lifts. setSong must be
 * called before the view is drawn or touched, since onDraw and onTouchEvent both read
 * song.duration. onDraw sizes and places the window on its first pass. onTouchEvent then shifts
 * leftPosition and rightPosition together, rebuilds the handle rectangles and calls invalidate.
 * For songs of four seconds or less, the window spans the whole track and touches are ignored.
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
import com.module.duikouxing.bean.Song

class CropSameTimeMusicView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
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

    private var trackWidth = 0             //轨道宽度
    private var segmentWidth = 0               //片段宽带
    private var leftPosition = 0
    private var rightPosition = 0
    private var pressed = false
    private lateinit var rightRect: Rect
    private lateinit var leftRect: Rect
    private lateinit var song: Song

    fun setSong(song: Song) {
        this.song = song
    }

    override fun onDraw(canvas: Canvas?) {
        val seconds = song.duration / 1000.0         //歌曲时长的秒数
        // For longer songs, the window is placed only while both positions are still zero, so
        // later redraws keep the dragged position.
        if (seconds > 4) {
            //加载左右滑块
            if (leftPosition == 0 && rightPosition == 0) {
                leftPosition = leftBitmap.width                       //把左区域定位的距离矩形左边距离 + 矩形宽带
                leftRect = Rect(0, 0, leftBitmap.width, leftBitmap.height)      //以矩形的宽带作为左区域的位置
                trackWidth = width - rightBitmap.width - leftBitmap.width
                // For example, a 20000 ms song (20 s) in a 1000-pixel view with 50-pixel handles
                // has a 900-pixel track and a window of 4 / 20 * 900 = 180 pixels, so
                // rightPosition starts at 230.
                segmentWidth = (4 / seconds * trackWidth).toInt()
                rightPosition = leftPosition + segmentWidth
                rightRect = Rect(rightPosition, 0, rightPosition + rightBitmap.width, leftBitmap.height)
            }
        } else {
            // Short songs reset both handles to the view's ends on every draw, so the whole track
            // stays selected.
            leftPosition = leftBitmap.width
            leftRect = Rect(0, 0, leftBitmap.width, leftBitmap.height)
            rightPosition = width - rightBitmap.width
            rightRect = Rect(width - rightBitmap.width, 0, width, leftBitmap.height)
            trackWidth = width - rightBitmap.width - leftBitmap.width
        }
        val rect = Rect(leftPosition, 0, rightPosition, height)
        canvas?.drawRect(rect, paint)

        canvas?.drawBitmap(rippleBitmap, 0f, 0f, null)
        canvas?.drawBitmap(leftBitmap, (leftPosition - leftBitmap.width).toFloat(), 0f, null)
        canvas?.drawBitmap(rightBitmap, rightPosition.toFloat(), 0f, null)
        super.onDraw(canvas)
    }

    private var lastTouchX = 0
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val seconds = song.duration / 1000.0         //歌曲时长的秒数
        if (event == null) return true
        if (seconds > 4) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Any touch whose x lies between the left handle's left edge and the right
                    // handle's right edge grabs the window; y is not checked.
                    pressed = event.x >= leftRect.left && event.x <= rightRect.right
                    if (pressed) {
                        lastTouchX = event.x.toInt()
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (pressed) {
                        val movedWidth = event.x.toInt() - lastTouchX            //手指滑动的距离
                        // A move is applied only if both handle bitmaps stay inside the view.
                        // Otherwise the window is pushed against the edge it would cross, and its
                        // other end is set segmentWidth away, so the window keeps its width.
                        if (leftPosition + movedWidth - leftBitmap.width >= 0 && rightPosition + movedWidth + rightBitmap.width <= width) {
                            leftPosition += movedWidth
                            rightPosition += movedWidth
                        } else {
                            if (leftPosition + movedWidth - leftBitmap.width <= 0) {     //移动的时候左边过头
                                leftPosition = leftBitmap.width
                                rightPosition = leftPosition + segmentWidth
                            }
                            if (rightPosition + movedWidth + rightBitmap.width >= width) {     //移动的时候右边过头
                                rightPosition = width - rightBitmap.width
                                leftPosition = rightPosition - segmentWidth
                            }
                        }

                        // The rectangles follow the new positions so the next ACTION_DOWN tests
                        // the window where it is drawn.
                        leftRect = Rect(leftPosition - leftBitmap.width, 0, leftPosition, leftBitmap.height)
                        rightRect = Rect(rightPosition, 0, rightPosition + rightBitmap.width, rightBitmap.height)
                        invalidate()
                        lastTouchX = event.x.toInt()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (pressed) {
                        // Each pixel offset from the track start is scaled to milliseconds of the
                        // song, then to seconds. With the 900-pixel track and 20000 ms song from
                        // the example above, leftPosition 320 gives a start of 270/900 * 20000 /
                        // 1000 = 6 s, and rightPosition 500 gives an end of 450/900 * 20 = 10 s.
                        upListener.onUp(((leftPosition - leftBitmap.width).toFloat() / trackWidth *song.duration) / 1000f,((rightPosition - leftBitmap.width).toFloat() / trackWidth  * song.duration) / 1000f)
                    }
                }
            }
        }
        return true
    }

    /**
     * This listener must be set before a pressed touch is released, because ACTION_UP calls it
     * without a check.
     */
    private lateinit var upListener: TimeUpListener

    fun setUpListener(upListener: TimeUpListener) {
        this.upListener = upListener
    }

    /**
     * start and end are seconds from the beginning of the song.
     */
    interface TimeUpListener {
        fun onUp(start: Float, end: Float)
    }
}
