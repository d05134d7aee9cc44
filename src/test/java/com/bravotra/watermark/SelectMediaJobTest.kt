/*
 * Checks SelectMediaActivity, the media picker in front of the watermark editor. setUp seeds
 * Gallery with a 40x30 PNG, a 2000 ms 640x360 mp4 and a 1000 ms avi. The first test expects two
 * entries on the all page, one on the video page and one on the photo page, and two rows in the
 * folder list. It then picks the photo, which must open WatermarkEditActivity with request code
 * 1021 and a MediaObject for the photo. The editor's edit_result must finish the picker with the
 * same extra. The second test recreates the picker and opens the photo page, which had not been
 * built before.
 */
package com.bravotra.watermark

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import com.garsalix.teleprompter.start.Gallery
import android.view.View
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bravotra.watermark.activity.SelectMediaActivity
import com.bravotra.watermark.activity.WatermarkEditActivity
import com.vecore.models.MediaObject
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.garsalix.teleprompter.tools.waitUntil

/** Picking a photo or video for the watermark editor (all / video / photo tabs, folders), and the editor's result handed on. */
@RunWith(RobolectricTestRunner::class)
class SelectMediaJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The path the picked MediaObject must carry for the seeded photo; it is set in setUp because
     * it depends on the external storage directory.
     */
    private lateinit var photo: String

    @Before
    fun setUp() {
        val beach = File(app.cacheDir, "beach.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val video = File(app.cacheDir, "trip.mp4").apply { writeBytes(ByteArray(64) { 1 }) }
        val clip = File(app.cacheDir, "clip.avi").apply { writeBytes(ByteArray(64) { 2 }) } // not a video the editor takes
        Gallery.put(beach)
        photo = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/beach.png").path
        Gallery.put(video, 2000, 640, 360)
        Gallery.put(clip, 1000, 640, 360)
    }

    /**
     * Returns 0 until the adapter is set, so the waitUntil polls keep going instead of throwing on
     * a null adapter.
     */
    private fun GridView.count() = adapter?.count ?: 0

    /**
     * Pager pages are created on demand, so the page is selected without animation and the main
     * looper is idled before the fragment's view is read. The grid is taken from the fragment the
     * FragmentPagerAdapter gives for that page.
     */
    private fun grid(activity: Activity, page: Int): GridView {
        val pager = activity.findViewById<ViewPager>(R.id.mediaViewPager)
        pager.setCurrentItem(page, false)
        shadowOf(Looper.getMainLooper()).idle()
        return (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(page).requireView().findViewById(R.id.gridVideosSelector)
    }

    @Test
    fun tabsAndFoldersListTheMediaAndAPickOpensTheEditorWhoseResultIsHandedOn() {
        val picker = Robolectric.buildActivity(SelectMediaActivity::class.java).setup().get()
        val all = grid(picker, 0)
        // Two entries, the png and the mp4; the avi must not appear on any page.
        waitUntil(10) { all.count() == 2 }
        val videos = grid(picker, 1)
        waitUntil(10) { videos.count() == 1 }
        val photos = grid(picker, 2)
        waitUntil(10) { photos.count() == 1 }

        // folders of the photo page: all photos, then the buckets holding photos
        picker.findViewById<View>(R.id.btn_roll).performClick()
        val folders = picker.findViewById<RecyclerView>(R.id.rv_directory)
        waitUntil(10) { (folders.adapter?.itemCount ?: 0) == 2 }

        // The cell is built straight from the adapter instead of a laid-out grid, so its click
        // works without measuring the GridView.
        val cell = photos.adapter.getView(0, null, photos)
        cell.performClick()
        val started = shadowOf(picker).nextStartedActivityForResult
        // 1021 is the request code the main screen also checks when it starts this picker.
        assertEquals(1021, started.requestCode)
        assertEquals(WatermarkEditActivity::class.java.name, started.intent.component!!.className)
        assertEquals(photo, started.intent.getParcelableExtra<MediaObject>("select_media_object")!!.mediaPath)

        // Answering the editor's start with RESULT_OK must make the picker finish with the same
        // code and the same edit_result string.
        shadowOf(picker).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("edit_result", "/sdcard/out.mp4"))
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("/sdcard/out.mp4", shadowOf(picker).resultIntent.getStringExtra("edit_result"))
    }

    @Test
    fun photoPageOpensAfterThePickerIsRecreatedWithOnlyTwoPagesBuilt() {
        val controller = Robolectric.buildActivity(SelectMediaActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle() // page 0 shown, so only pages 0 and 1 exist
        // recreate builds a new activity instance, and the test then asks for page 2, which had
        // never been created.
        val picker = controller.recreate().get()
        val photos = grid(picker, 2)
        waitUntil(10) { photos.count() == 1 }
    }
}
