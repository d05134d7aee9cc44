/*
 * Checks how CropMusicView turns drags of its two handles into the chosen share of a song and its
 * start. A 1000 by 100 view is laid out and drawn, and its track is 1000 px minus two handle
 * widths. Each drag sends down, move and up at y = 5, and the listener keeps the last onUp values
 * in result.
 */
package com.zaltevio.lipsynchuimodule

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import com.module.duikouxing.R
import com.zaltevio.lipsynchuimodule.view.CropMusicView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Music range cropping: the handles' positions become the chosen share of the song and its start. */
@RunWith(RobolectricTestRunner::class)
class CropMusicViewTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The handle width is read from the drawable, so the expected numbers follow that resource.
     */
    private val handle = BitmapFactory.decodeResource(context.resources, R.drawable.duikouxing_left).width
    private var result = floatArrayOf()

    private fun view() = CropMusicView(context).apply {
        layout(0, 0, 1000, 100)
        draw(Canvas(Bitmap.createBitmap(1000, 100, Bitmap.Config.ARGB_8888)))
        setUpListener(object : CropMusicView.PercentUpListener {
            override fun onUp(percentage: Float, startPercentage: Float) {
                result = floatArrayOf(percentage, startPercentage)
            }
        })
    }

    /**
     * All three events share one timestamp; only their x positions differ.
     */
    private fun CropMusicView.drag(fromX: Float, toX: Float) {
        val t = SystemClock.uptimeMillis()
        onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 5f, 0))
        onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, 5f, 0))
        onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, 5f, 0))
    }

    @Test
    fun handlesGiveTheShareAndStartOfTheSong() {
        // The usable track is the view's width without the two handles.
        val track = 1000f - 2 * handle
        val view = view()
        // Moving the left handle 200 px right leaves a share of (track - 200) / track, starting at
        // 200 / track.
        view.drag(handle / 2f, handle / 2f + 200)
        assertEquals((track - 200) / track, result[0], 0.001f)
        assertEquals(200 / track, result[1], 0.001f)

        // Moving the right handle 100 px left cuts the share to (track - 300) / track and leaves
        // the start unchanged.
        view.drag(1000f - handle / 2f, 1000f - handle / 2f - 100)
        assertEquals((track - 300) / track, result[0], 0.001f)
        assertEquals(200 / track, result[1], 0.001f)
    }

    @Test
    fun theLeftHandleStopsAtTheStart() {
        val view = view()
        view.drag(handle / 2f, handle / 2f + 100)
        // Dragging the left handle past the left edge clamps it at the start, giving a share of 1
        // and a start of 0.
        view.drag(handle / 2f + 100, -300f)
        assertEquals(1f, result[0], 0.001f)
        assertEquals(0f, result[1], 0.001f)
    }
}
