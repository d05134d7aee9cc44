/*
 * Opens OneKeyPuzzleActivity with two generated JPEGs, as the album route does, and then opens the
 * background popup. It taps the swatch at position 4 and checks that the puzzle page takes that
 * colour and that the swatch shows as selected. The RecyclerView in the popup is laid out by hand,
 * because the holders used for the tap and the check exist only after layout.
 */
package com.zaltevio.easyphoto

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garsalix.teleprompter.activity.home.OneKeyPuzzleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The swatches in the one-key puzzle's background popup: a tap colours the puzzle's page and marks the swatch. */
@RunWith(RobolectricTestRunner::class)
class PuzzleColorRouteTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Writes a blank 40x40 ARGB bitmap as a JPEG at quality 90 into filesDir and returns its path.
     */
    private fun photo(name: String): String = File(app.filesDir, name).apply {
        outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }.path

    @Test
    fun aSwatchColoursThePageAndIsMarked() {
        // The storage permission is granted before launch, so the activity is not stopped waiting
        // on a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // as ActivityResultHandler opens the one-key puzzle with the album's pictures
        val intent = Intent(app, OneKeyPuzzleActivity::class.java)
            .putStringArrayListExtra("puzzle_paths", arrayListOf(photo("a.jpg"), photo("b.jpg"))).putExtra("type", 1)
        val activity = Robolectric.buildActivity(OneKeyPuzzleActivity::class.java, intent).setup().get()
        // Runs the work queued during setup, so the puzzle is built before the popup is opened.
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(com.garsalix.teleprompter.R.id.ll_change_background).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The swatches are in the newest popup window, not in the activity's own view tree.
        val swatches = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(com.garsalix.teleprompter.R.id.rv_color)
        swatches.measure(0, 0)
        // A 2000 px width is enough for position 4 to be laid out and clickable.
        swatches.layout(0, 0, 2000, 200)
        // The popup lists 22 swatches.
        assertEquals(22, swatches.adapter!!.itemCount)

        val red = swatches.findViewHolderForAdapterPosition(4)!!.itemView
        red.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Lays out again, so the holder at position 4 is rebound with the new selection before it
        // is checked.
        swatches.layout(0, 0, 2000, 200)
        val page = activity.findViewById<View>(com.garsalix.teleprompter.R.id.fl_content)
        // The tapped swatch's colour becomes the fl_content page's ColorDrawable background.
        assertEquals(Color.parseColor("#fffa0000"), (page.background as ColorDrawable).color)
        assertTrue(swatches.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.iv_select).isSelected)
    }
}
