/*
 * Shows FloatingDeleteTip as an overlay window and finds it as the last view the shadow
 * WindowManager holds. The test then taps cancel or confirm. Each answer the tip passes to its
 * callback is appended to answers, so one test can check both outcomes in order. The tip's title
 * depends on the path: an .mp4 path is titled as a video and a .png path as an image.
 */
package com.garsalix.teleprompter.results

import android.content.Context
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.results.ResultsSupport.app
import com.garsalix.teleprompter.results.ResultsSupport.file
import com.garsalix.teleprompter.util.FloatingDeleteTip
import com.garsalix.teleprompter.start.Gallery
import android.os.Environment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.ShadowSettings

/** The export popup's delete question (FloatingDeleteTip): cancel keeps the file; confirm removes it from the media store, its file with it. */
@RunWith(RobolectricTestRunner::class)
class DeleteTipTest {

    /**
     * Collects the callback's answers in call order across both questions in the test.
     */
    private val answers = ArrayList<Boolean>()

    private fun ask(path: String): View {
        // Makes Settings.canDrawOverlays report true, as an overlay window needs.
        ShadowSettings.setCanDrawOverlays(true)
        FloatingDeleteTip.getInstance().show(app(), arrayListOf(path)) { answers.add(it) }
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app().getSystemService(Context.WINDOW_SERVICE) as WindowManager).views
        // The newest window is the tip that was just shown.
        return windows.last()
    }

    @Test
    fun confirmDeletesTheFileAndCancelKeepsIt() {
        val kept = file(app().cacheDir.path, "record1.mp4")
        var tip = ask(kept.path)
        assertEquals(app().getString(R.string.video), tip.findViewById<TextView>(R.id.cut_title).text.toString())
        tip.findViewById<View>(R.id.cut_cancel).performClick()
        // Cancel leaves the file on disk.
        assertTrue(kept.exists())

        // Gallery.put is expected to leave the image at DCIM/Camera/shot1.png with a media-store
        // row; the asserts after confirm check that both are gone.
        Gallery.put(file(app().cacheDir.path, "shot1.png"))
        val gone = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/shot1.png")
        tip = ask(gone.path)
        assertEquals(app().getString(R.string.image), tip.findViewById<TextView>(R.id.cut_title).text.toString())
        tip.findViewById<View>(R.id.cut_confirm).performClick()
        // After confirm the images collection has no rows left.
        assertEquals(0, app().contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count })
        assertFalse(gone.exists())
        // Cancel reported false and confirm reported true, in that order.
        assertEquals(listOf(false, true), answers)
    }
}
