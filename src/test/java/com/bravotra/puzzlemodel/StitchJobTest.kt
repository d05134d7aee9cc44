/*
 * Drives TransverseLongitudinalActivity with solid-coloured JPEGs written by photo(). setBorder()
 * works the border menu, and the title's right button exports. The saved JPEG's path comes back as
 * "edit_result", to be decoded and probed pixel by pixel. One test checks the vertical layout and
 * gap sizes. The other checks that an undecodable file in the list is dropped while the remaining
 * pictures keep their taps and border.
 */
package com.bravotra.puzzlemodel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.bravotra.puzzcommon.PuzzleCache
import com.bravotra.puzzlemodel.transverselongitudinal.HVMVVMDialog
import com.garsalix.teleprompter.tools.waitUntil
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
            // A solid colour lets any pixel inside a picture's area identify that picture despite
            // JPEG loss.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        return file.path
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The border menu: [tab] (inside or outside) at [width], then OK. */
    private fun setBorder(activity: Activity, tab: Int, width: Int) {
        activity.findViewById<View>(R.id.tab_menu_border).performClick()
        idle()
        activity.findViewById<View>(tab).performClick()
        val seekBar = activity.findViewById<SeekBar>(R.id.border_seek_bar)
        seekBar.progress = width
        // Setting progress from code does not call onStopTrackingTouch, so it is called by hand to
        // make the menu apply the width as it would after a drag.
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        activity.findViewById<View>(R.id.img_border_ok).performClick()
        idle()
    }

    @Test
    fun verticalStitchJoinsThePicturesWithTheChosenGapAndExports() {
        // Points the cache at the external cache directory before the activity is built.
        PuzzleCache.setPathAndEnabled(app.externalCacheDir!!.path, false)
        val intent = Intent(app, TransverseLongitudinalActivity::class.java)
            .putExtra("isVertical", true)
            .putStringArrayListExtra("photoList", arrayListOf(photo("a.jpg", 200, 100, Color.RED), photo("b.jpg", 300, 300, Color.BLUE)))
        val activity = Robolectric.buildActivity(TransverseLongitudinalActivity::class.java, intent).setup().visible().get()

        // border menu: inside gap 20, then OK
        setBorder(activity, R.id.tab_border_inside, 20)

        activity.findViewById<TextView>(R.id.txt_top_title_right).performClick()
        idle()
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val path = shadow.resultIntent.getStringExtra("edit_result")!!
        assertTrue(path.endsWith(".jpeg"))
        val joined = File(path).inputStream().use { BitmapFactory.decodeStream(it) }
        // Each picture is scaled to 1080 wide: red 200×100 becomes 1080×540, and blue 300×300
        // becomes 1080×1080.
        assertEquals(1080, joined.width)
        // 540 px of red, the 20 px gap, then 1080 px of blue: 1640 in all.
        assertEquals(540 + 20 + 1080, joined.height)
        // red picture on top, the white gap, the blue picture below
        assertTrue(Color.red(joined.getPixel(540, 270)) > 200 && Color.blue(joined.getPixel(540, 270)) < 60)
        assertTrue(Color.red(joined.getPixel(540, 550)) > 200 && Color.blue(joined.getPixel(540, 550)) > 200)
        assertTrue(Color.blue(joined.getPixel(540, 1200)) > 200 && Color.red(joined.getPixel(540, 1200)) < 60)
    }

    @Test
    fun anUndecodablePictureLeavesTheOthersTheirBorderAndTheirTaps() {
        PuzzleCache.setPathAndEnabled(app.externalCacheDir!!.path, false)
        val broken = File(app.cacheDir, "broken.jpg").apply { writeText("not a picture") }.path
        val intent = Intent(app, TransverseLongitudinalActivity::class.java)
            .putStringArrayListExtra("photoList", arrayListOf(broken, photo("a.jpg", 200, 100, Color.RED), photo("b.jpg", 300, 300, Color.BLUE)))
        val activity = Robolectric.buildActivity(TransverseLongitudinalActivity::class.java, intent).setup().visible().get()

        // a tap on the second piece shown opens the blue picture
        activity.findViewById<LinearLayout>(R.id.puzzle_container).getChildAt(1).performClick()
        idle()
        // The dialog is found by its fragment tag; requireView throws if the fragment has no view
        // yet.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("hv_dialog") as HVMVVMDialog).requireView()
        val image = dialog.findViewById<ImageView>(R.id.img_dialog_hv_view)
        // The picture reaches the dialog later, so the check waits for the drawable to be set.
        waitUntil(10) { image.drawable != null }
        val shown = (image.drawable as BitmapDrawable).bitmap
        assertTrue(Color.blue(shown.getPixel(shown.width / 2, shown.height / 2)) > 200)
        dialog.findViewById<View>(R.id.img_dialog_hv_cancel).performClick()

        // outside border 20: the first picture shown has it above
        setBorder(activity, R.id.tab_border_outside, 20)
        activity.findViewById<TextView>(R.id.txt_top_title_right).performClick()
        idle()
        val path = shadowOf(activity).resultIntent.getStringExtra("edit_result")!!
        val joined = File(path).inputStream().use { BitmapFactory.decodeStream(it) }
        // y 5 lies inside the 20 px outside border above the red picture, so it reads white.
        assertTrue(Color.red(joined.getPixel(540, 5)) > 200 && Color.blue(joined.getPixel(540, 5)) > 200)
    }
}
