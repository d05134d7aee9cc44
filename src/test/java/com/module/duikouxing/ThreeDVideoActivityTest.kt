package com.module.duikouxing

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.module.duikouxing.activity.ThreeDVideoActivity
import com.module.duikouxing.utils.ProjectUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import kotlin.random.Random

/** 3D video filter: the cut clip with the VECore effect, exported into MediaStore's DCIM/lipSynch. */
@RunWith(RobolectricTestRunner::class)
class ThreeDVideoActivityTest {

    /** MediaStore videos: one row, kept as inserted and updated. */
    class Videos : ContentProvider() {
        companion object {
            val values = ContentValues()
        }

        override fun insert(uri: Uri, v: ContentValues?): Uri {
            values.putAll(v)
            return Uri.withAppendedPath(uri, "1")
        }

        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?): Int {
            values.putAll(v)
            return 1
        }

        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    }

    private fun waitFor(seconds: Int, check: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out; toast: " + ShadowToast.getTextOfLatestToast() + " values: " + Videos.values)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun clipIsExportedToTheAlbum() {
        val app = RuntimeEnvironment.getApplication()
        ProjectUtil.application = app
        ProjectUtil.SAVE_PATH = File(app.filesDir, "effects").apply { mkdirs() }.path
        Robolectric.setupContentProvider(Videos::class.java, MediaStore.AUTHORITY)
        val exported = java.io.ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1"), exported)
        val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(Random(9).nextBytes(5000)) }
        val source = DataSource.toDataSource(clip.path)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000")

        val activity = Robolectric.buildActivity(ThreeDVideoActivity::class.java,
            Intent(app, ThreeDVideoActivity::class.java).putExtra("path", clip.path)
                .putExtra("startTime", 0f).putExtra("endTime", 2f).putExtra("3dType", 1)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(600) // past the quick-click guard
        activity.mVDB.include.tvRight.performClick()
        waitFor(20) { Videos.values.getAsInteger(MediaStore.MediaColumns.IS_PENDING) == 0 }

        assertEquals("DCIM/lipSynch", Videos.values.getAsString(MediaStore.Video.Media.RELATIVE_PATH))
        assertArrayEquals(clip.readBytes(), exported.toByteArray())
    }
}
