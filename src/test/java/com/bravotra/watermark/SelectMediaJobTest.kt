package com.bravotra.watermark

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import com.garsalix.teleprompter.tools.waitUntil

/** Picking a photo or video for the watermark editor (all / video / photo tabs, folders), and the editor's result handed on. */
@RunWith(RobolectricTestRunner::class)
class SelectMediaJobTest {
    /** The device media store: rows of [path, name, date, bucket id, bucket name, duration]; a video when it has a duration. */
    class MediaStoreProvider : ContentProvider() {
        companion object { val rows = ArrayList<Array<Any?>>() }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val video = uri.toString().contains("video")
            val cursor = MatrixCursor(projection)
            rows.forEachIndexed { i, r ->
                if ((r[5] != null) == video && (args == null || args[0] == r[3])) {
                    cursor.addRow(arrayOf<Any?>(i + 1L, r[0], r[1], r[2], r[3], r[4], r[5]).copyOf(projection!!.size))
                }
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var photo: String


    @Before
    fun setUp() {
        photo = File(app.cacheDir, "beach.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.path
        val video = File(app.cacheDir, "trip.mp4").apply { writeBytes(ByteArray(64) { 1 }) }.path
        val source = DataSource.toDataSource(video)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000")
        val clip = File(app.cacheDir, "clip.gif").apply { writeBytes(ByteArray(64) { 2 }) }.path
        MediaStoreProvider.rows.clear()
        MediaStoreProvider.rows.add(arrayOf(photo, "beach.png", 3L, "b1", "Camera", null))
        MediaStoreProvider.rows.add(arrayOf(video, "trip.mp4", 2L, "b2", "Movies", 2000L))
        MediaStoreProvider.rows.add(arrayOf(clip, "clip.gif", 1L, "b2", "Movies", 1000L)) // not a video the editor takes
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    private fun GridView.count() = adapter?.count ?: 0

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
        waitUntil(10) { all.count() == 2 }
        val videos = grid(picker, 1)
        waitUntil(10) { videos.count() == 1 }
        val photos = grid(picker, 2)
        waitUntil(10) { photos.count() == 1 }

        // folders of the photo page: all photos, then the buckets holding photos
        picker.findViewById<View>(R.id.btn_roll).performClick()
        val folders = picker.findViewById<RecyclerView>(R.id.rv_directory)
        waitUntil(10) { (folders.adapter?.itemCount ?: 0) == 2 }

        val cell = photos.adapter.getView(0, null, photos)
        cell.performClick()
        val started = shadowOf(picker).nextStartedActivityForResult
        assertEquals(1021, started.requestCode)
        assertEquals(WatermarkEditActivity::class.java.name, started.intent.component!!.className)
        assertEquals(photo, started.intent.getParcelableExtra<MediaObject>("select_media_object")!!.mediaPath)

        shadowOf(picker).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("edit_result", "/sdcard/out.mp4"))
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("/sdcard/out.mp4", shadowOf(picker).resultIntent.getStringExtra("edit_result"))
    }
}
