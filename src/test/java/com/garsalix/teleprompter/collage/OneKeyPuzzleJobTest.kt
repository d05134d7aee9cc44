/*
 * Starts OneKeyPuzzleActivity on JPEGs written to filesDir, checks the layout and pieces that
 * SquarePuzzleView receives, and follows the save to the result screen. The saved pixels are read
 * back to check where each photo landed. waitFor idles the main looper and sleeps until a
 * condition holds. The second test edits through the album panel and a piece popup, spacing its
 * taps past the click filter.
 */
package com.garsalix.teleprompter.collage

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.garsalix.teleprompter.EditImageSucceedActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.activity.home.OneKeyPuzzleActivity
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.puzzle.extended.ExtendedLayoutTwo
import com.xiaopo.flying.puzzle.SquarePuzzleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The one-key puzzle (collage) as the tools start it: two photos in a layout, saved as a JPEG for the result screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OneKeyPuzzleJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A one-color 200x100 JPEG, returned as an absolute path.
     */
    private fun photo(name: String, color: Int): String {
        val file = File(app.filesDir, name)
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file.absolutePath
    }

    /**
     * Allows up to 300 rounds of 50 ms, roughly 15 s, before failing.
     */
    private fun waitFor(what: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return
            Thread.sleep(50)
        }
        fail("timed out")
    }

    @Test
    fun twoPhotosAreLaidOutAndSavedAsAJpegForTheResultScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val intent = Intent(app, OneKeyPuzzleActivity::class.java)
            .putStringArrayListExtra("puzzle_paths", arrayListOf(photo("a.jpg", Color.RED), photo("b.jpg", Color.BLUE)))
            .putExtra("type", 1)
        val activity = Robolectric.buildActivity(OneKeyPuzzleActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val puzzle = activity.findViewById<SquarePuzzleView>(R.id.puzzle_view)
        assertTrue(puzzle.puzzleLayout is ExtendedLayoutTwo)
        assertEquals(2, puzzle.pieces.size)

        activity.findViewById<View>(R.id.tv_right).performClick()
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(EditImageSucceedActivity::class.java.name, next.component!!.className)
        assertEquals(FunctionType.ONKEY_PUZZLE, next.getSerializableExtra("functionType"))
        val path = next.getStringExtra("imagePath")!!
        assertTrue(path.endsWith("_onekeypuzzle.jpg"))
        // theme 0 of two pictures: one above the other
        val saved = BitmapFactory.decodeFile(path)
        // Points at one quarter and three quarters of the height in the middle column fall in
        // separate pieces. The thresholds allow for JPEG error in the red-over-blue result.
        val top = saved.getPixel(saved.width / 2, saved.height / 4)
        val bottom = saved.getPixel(saved.width / 2, saved.height * 3 / 4)
        assertTrue(Color.red(top) > 200 && Color.blue(top) < 60)
        assertTrue(Color.blue(bottom) > 200 && Color.red(bottom) < 60)
    }

    @Test
    fun aPaddedPieceCanBeDeletedAfterTheAlbumCloseRollsBack() {
        // Three photos and a path that does not decode: the four-area layout pads one slot.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // There are four paths but only three decodable files, so the layout has four areas and
        // three pictures.
        val paths = arrayListOf(photo("a.jpg", Color.RED), photo("b.jpg", Color.BLUE), photo("c.jpg", Color.GREEN), File(app.filesDir, "gone.jpg").path)
        val intent = Intent(app, OneKeyPuzzleActivity::class.java).putStringArrayListExtra("puzzle_paths", paths).putExtra("type", 1)
        val activity = Robolectric.buildActivity(OneKeyPuzzleActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val puzzle = activity.findViewById<SquarePuzzleView>(R.id.puzzle_view)
        // clicks closer than 500 ms apart are dropped
        val tap = { v: View -> Thread.sleep(600); v.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        tap(activity.findViewById(R.id.ll_edit))
        tap(activity.findViewById(R.id.iv_puzzle_close))
        shadowOf(Looper.getMainLooper()).idle()

        // select the padded fourth piece and delete it
        val (x, y) = (0 until puzzle.width step 10).flatMap { x -> (0 until puzzle.height step 10).map { x to it } }
            .first { puzzle.findAreaIndex(it.first.toFloat(), it.second.toFloat()) == 3 }
        val now = SystemClock.uptimeMillis()
        // A lone ACTION_UP at that point selects the fourth piece, and the popup that follows is
        // read below.
        puzzle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x.toFloat(), y.toFloat(), 0))
        tap(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.ll_delect))
        shadowOf(Looper.getMainLooper()).idle()
        // After the delete, the pieces hold three distinct bitmaps.
        assertEquals(3, puzzle.pieces.map { it.bitmap }.toSet().size)
    }
}
