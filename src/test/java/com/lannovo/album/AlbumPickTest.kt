package com.lannovo.album

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.lannovo.R
import com.lannovo.album.api.AlbumConfig
import com.lannovo.album.api.AlbumSdkInit
import com.lannovo.album.uisdk.ui.activity.AlbumActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The album lists the device's media from MediaStore and hands the picks back through AlbumContracts. */
@RunWith(RobolectricTestRunner::class)
class AlbumPickTest {

    /** A MediaStore with one picture and one video, in two buckets; it answers the columns asked. */
    class FakeMediaStore : ContentProvider() {
        private val rows = listOf(
            mapOf("_id" to 11L, "bucket_id" to 1L, "bucket_display_name" to "Camera", "_display_name" to "a.jpg",
                "mime_type" to "image/jpeg", "media_type" to 1, "datetaken" to 2L, "date_added" to 2L, "_size" to 10L, "duration" to 0L),
            mapOf("_id" to 12L, "bucket_id" to 2L, "bucket_display_name" to "Movies", "_display_name" to "b.mp4",
                "mime_type" to "video/mp4", "media_type" to 3, "datetaken" to 1L, "date_added" to 1L, "_size" to 20L, "duration" to 5000L))

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val types = args.orEmpty().take(if (selection!!.contains(" or ")) 2 else 1).map { it.toInt() }
            val cursor = MatrixCursor(projection)
            rows.filter { it["media_type"] in types }.forEach { row -> cursor.addRow(projection!!.map { row[it] }) }
            return cursor
        }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private fun openAlbum(support: Int): Pair<AlbumActivity, RecyclerView> {
        Robolectric.buildContentProvider(FakeMediaStore::class.java).create(MediaStore.AUTHORITY)
        AlbumSdkInit.setAlbumConfig(AlbumConfig.Builder().setAlbumSupport(support).setLimitNum(1, 1).get())
        val contracts = AlbumSdkInit.getAlbumContracts()
        val intent = contracts.createIntent(RuntimeEnvironment.getApplication(), null)
        val activity = Robolectric.buildActivity(AlbumActivity::class.java, intent).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rv_album_media)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        return activity to rv
    }

    @Test
    fun picksComeBackAsAlbumResult() {
        val (activity, rv) = openAlbum(0)
        assertEquals(2, rv.adapter!!.itemCount)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val picks = AlbumSdkInit.getAlbumContracts().parseResult(shadow.resultCode, shadow.resultIntent)
        assertEquals(listOf(MediaStore.Files.getContentUri("external").toString() + "/12"), picks)
    }

    @Test
    fun videoAlbumListsOnlyVideos() {
        val (_, rv) = openAlbum(1)
        assertEquals(1, rv.adapter!!.itemCount)
    }
}
