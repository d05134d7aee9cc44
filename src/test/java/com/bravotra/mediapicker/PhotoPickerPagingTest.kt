package com.bravotra.mediapicker

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.provider.MediaStore
import com.bravotra.mediapicker.model.MediaImage
import com.bravotra.mediapicker.viewmodel.PhotoPickerViewModel2
import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import com.module.duikouxing.activity.ChoosePhotoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The picker's pages of MediaStore pictures: 500 a page, the offset moving on, a short page ending it. */
@RunWith(RobolectricTestRunner::class)
class PhotoPickerPagingTest {

    /** MediaStore images: 501 pictures in two albums, newest first, honouring LIMIT/OFFSET and GROUP BY. */
    class Images : ContentProvider() {
        private val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.SIZE)
        private val rows = (1..501L).map { arrayOf<Any>(it, it % 2, "album${it % 2}", "/sdcard/$it.jpg", 1_700_000_000L - it, 1000) }

        override fun query(uri: Uri, projection: Array<out String>?, args: Bundle?, cancel: CancellationSignal?): Cursor {
            var list = rows
            args?.getString(ContentResolver.QUERY_ARG_SQL_GROUP_BY)?.let { list = list.distinctBy { it[1] } }
            args?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)?.let { limit ->
                val (size, offset) = Regex("(\\d+) offset (\\d+)").find(limit)!!.destructured
                list = list.drop(offset.toInt()).take(size.toInt())
            }
            return MatrixCursor(columns).apply { list.forEach { addRow(it) } }
        }

        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor = query(uri, p, null, null)
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private fun PhotoPickerViewModel2.loadPage() {
        loadPhoto(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 10_000
        while (initialLoaded.value != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun picturesComeInPagesUntilAShortPage() {
        Robolectric.setupContentProvider(Images::class.java, MediaStore.AUTHORITY)
        val viewModel = PhotoPickerViewModel2()

        viewModel.loadPage()
        assertEquals(500, viewModel.photos.count { it is MediaImage })
        assertEquals(500, viewModel.pageOffset)
        assertTrue(viewModel.hasMore)
        // "all" first, then one entry per album
        assertEquals(listOf(-1L, 1L, 0L), viewModel.albums.map { it.bucketId })

        viewModel.loadPage()
        assertEquals(501, viewModel.photos.count { it is MediaImage })
        assertEquals(501, viewModel.pageOffset)
        assertFalse(viewModel.hasMore)
    }

    @Test
    fun thePhotoScreenShowsTheFirstPage() {
        Robolectric.setupContentProvider(Images::class.java, MediaStore.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(ChoosePhotoActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val deadline = System.currentTimeMillis() + 10_000
        while ((grid.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // 500 pictures of one day (dates are 1..501 s apart) under one date header
        assertEquals(501, grid.adapter!!.itemCount)
    }
}
