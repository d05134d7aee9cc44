/*
 * Opens ErasePenActivity on a white JPEG written to filesDir and drives its ErasePenView with
 * synthesized touches. It checks that undo and redo enable in step, that the done button is
 * visible on the title bar, and the pixels of the picture handed to the result screen. NATIVE
 * graphics mode lets Bitmap and Canvas produce real pixels, which the color checks need.
 */
package com.garsalix.teleprompter.collage

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.garsalix.teleprompter.EditImageSucceedActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.activity.ErasePenActivity
import com.garsalix.teleprompter.view.ErasePenView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The erase pen as the Tools tab opens it: a stroke over the picture, undo and redo, 完成 shown, the marked picture saved for the result screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ErasePenJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Down time and event time are the same instant, and the meta state is 0.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /** A left-to-right stroke across the pen at height [y]. */
    private fun stroke(pen: View, y: Float) {
        touch(pen, MotionEvent.ACTION_DOWN, 20f, y)
        // Moves run from x=30 to x=180 in steps of 10, which is 16 moves, so the stroke covers x
        // 20..180 at one height.
        for (x in 30..180 step 10) touch(pen, MotionEvent.ACTION_MOVE, x.toFloat(), y)
        touch(pen, MotionEvent.ACTION_UP, 180f, y)
    }

    /** The erase pen on a white 200x200 JPEG saved as [name]. */
    private fun openOnAWhitePicture(name: String): ErasePenActivity {
        val file = File(app.filesDir, name)
        // The 200x200 size fits the stroke coordinates. JPEG quality 95 keeps the white near 255,
        // as the green > 240 checks need.
        Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            .compress(Bitmap.CompressFormat.JPEG, 95, file.outputStream())
        return Robolectric.buildActivity(ErasePenActivity::class.java,
            Intent(app, ErasePenActivity::class.java).putExtra("imagePath", file.absolutePath)).setup().get()
    }

    @Test
    fun aStrokeIsUndoneRedoneAndSavedOnThePicture() {
        val activity = openOnAWhitePicture("erase.jpg")
        val pen = activity.findViewById<ErasePenView>(R.id.erase_pen_view)
        val undo = activity.findViewById<View>(R.id.iv_undo)
        val redo = activity.findViewById<View>(R.id.iv_redo)

        stroke(pen, 100f)
        // With a single stroke, undo turns redo on and turns itself off. Redo turns undo back on.
        assertTrue(undo.isEnabled)
        undo.performClick()
        assertTrue(redo.isEnabled)
        assertFalse(undo.isEnabled)
        redo.performClick()
        assertTrue(undo.isEnabled)

        // 完成 (white text) shows on the white title bar
        val bar = activity.findViewById<View>(R.id.titleBarView)
        val done = activity.findViewById<View>(R.id.tv_right)
        // The bar is drawn into its own bitmap. The pixel sampled 2 px inside the done view, at
        // its vertical middle, must not be pure white.
        val shot = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888).also { bar.draw(Canvas(it)) }
        assertTrue(shot.getPixel(done.left + 2, done.top + done.height / 2) != Color.WHITE)

        done.performClick()
        // Idling runs the posted save work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(EditImageSucceedActivity::class.java.name, next.component!!.className)
        val saved = BitmapFactory.decodeFile(next.getStringExtra("imagePath"))
        // (100,100) lies on the stroke drawn at y=100, and (100,20) lies well away from it.
        val marked = saved.getPixel(100, 100)
        val clean = saved.getPixel(100, 20)
        assertTrue(Color.red(marked) > 200 && Color.green(marked) < 200)
        assertTrue(Color.green(clean) > 240)
    }

    @Test
    fun undoAfterTwoStrokesKeepsThePictureShown() {
        // A separate file name keeps this test's picture apart from the other test's.
        val activity = openOnAWhitePicture("erase2.jpg")
        val pen = activity.findViewById<ErasePenView>(R.id.erase_pen_view)
        stroke(pen, 100f)
        stroke(pen, 150f)
        activity.findViewById<View>(R.id.iv_undo).performClick()

        // After undoing the second stroke, the shown bitmap still holds the picture. The untouched
        // point stays opaque white, and the first stroke's mark stays red.
        val shown = (pen.drawable as BitmapDrawable).bitmap
        assertTrue(Color.green(shown.getPixel(100, 20)) > 240 && Color.alpha(shown.getPixel(100, 20)) == 255)
        assertTrue(Color.red(shown.getPixel(100, 100)) > 200 && Color.green(shown.getPixel(100, 100)) < 200)
    }
}
