package com.bravotra.puzzlemodel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.bravotra.puzzcommon.PuzzleCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StitchJobTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun photo(name: String, width: Int, height: Int, color: Int): String {
        val file = File(app.cacheDir, name)
        file.outputStream().use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        return file.path
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun verticalStitchJoinsThePicturesWithTheChosenGapAndExports() {
        PuzzleCache.setPathAndEnabled(app.externalCacheDir!!.path, false)
        val intent = Intent(app, TransverseLongitudinalActivity::class.java)
            .putExtra("isVertical", true)
            .putStringArrayListExtra("photoList", arrayListOf(photo("a.jpg", 200, 100, Color.RED), photo("b.jpg", 300, 300, Color.BLUE)))
        val activity = Robolectric.buildActivity(TransverseLongitudinalActivity::class.java, intent).setup().visible().get()

        // border menu: inside gap 20, then OK
        activity.findViewById<View>(R.id.tab_menu_border).performClick()
        idle()
        activity.findViewById<View>(R.id.tab_border_inside).performClick()
        val seekBar = activity.findViewById<SeekBar>(R.id.border_seek_bar)
        seekBar.progress = 20
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        activity.findViewById<View>(R.id.img_border_ok).performClick()
        idle()

        activity.findViewById<TextView>(R.id.txt_top_title_right).performClick()
        idle()
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val path = shadow.resultIntent.getStringExtra("edit_result")!!
        assertTrue(path.endsWith(".jpeg"))
        val joined = File(path).inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(1080, joined.width)
        assertEquals(540 + 20 + 1080, joined.height)
        // red picture on top, the white gap, the blue picture below
        assertTrue(Color.red(joined.getPixel(540, 270)) > 200 && Color.blue(joined.getPixel(540, 270)) < 60)
        assertTrue(Color.red(joined.getPixel(540, 550)) > 200 && Color.blue(joined.getPixel(540, 550)) > 200)
        assertTrue(Color.blue(joined.getPixel(540, 1200)) > 200 && Color.red(joined.getPixel(540, 1200)) < 60)
    }
}
