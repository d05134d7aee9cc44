/*
 * Checks that the picker's view model pages MediaStore pictures 500 at a time, and that the photo
 * screen shows that first page. pictures() fills the store with 501 files. loadPage() drives one
 * load by pumping the main looper until initialLoaded is set. A full first page leaves more to
 * load, and the one leftover picture forms a short page that ends paging.
 */
package com.bravotra.mediapicker

import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import com.garsalix.teleprompter.start.MediaStoreProvider
import java.io.File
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

    /** The gallery: 501 pictures in two albums (folders), a second apart; the albums' bucket ids. */
    private fun pictures(): List<Long> {
        val bytes = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val store = MediaStoreProvider.get()
        // i % 2 puts the odd numbers in album1 (251 pictures) and the even ones in album0 (250).
        for (i in 1..501L) store.add(File(Environment.getExternalStorageDirectory(), "album${i % 2}/$i.jpg").apply {
            // Dates fall as i grows, so picture 1 is the newest and picture 501 the oldest.
            parentFile!!.mkdirs(); writeBytes(bytes) }, date = 1_700_000_000L - i)
        // The expected bucket ids are the hash codes of each folder's lowercased path, album0
        // first.
        return (0..1).map { File(Environment.getExternalStorageDirectory(), "album$it").path.lowercase().hashCode().toLong() }
    }

    private fun PhotoPickerViewModel2.loadPage() {
        loadPhoto(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 10_000
        // Ends when initialLoaded is true or after ten seconds; a timeout only shows up as failed
        // assertions below.
        while (initialLoaded.value != true && System.currentTimeMillis() < deadline) {
            // Idling runs what the load posted back to the main thread, and the short sleep gives
            // the loading thread time between rounds.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun picturesComeInPagesUntilAShortPage() {
        val buckets = pictures()
        val viewModel = PhotoPickerViewModel2()

        viewModel.loadPage()
        // Counted by type, so entries of other kinds in photos don't change the number.
        assertEquals(500, viewModel.photos.count { it is MediaImage })
        assertEquals(500, viewModel.pageOffset)
        assertTrue(viewModel.hasMore)
        // "all" first, then one entry per album
        assertEquals(-1L, viewModel.albums.first().bucketId)
        assertEquals(buckets.toSet(), viewModel.albums.drop(1).map { it.bucketId }.toSet())

        viewModel.loadPage()
        // Page two adds only picture 501, so the offset becomes 500 + 1 = 501, and a page of 1
        // below the 500 limit sets hasMore false.
        assertEquals(501, viewModel.photos.count { it is MediaImage })
        assertEquals(501, viewModel.pageOffset)
        assertFalse(viewModel.hasMore)
    }

    @Test
    fun thePhotoScreenShowsTheFirstPage() {
        pictures()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(ChoosePhotoActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val deadline = System.currentTimeMillis() + 10_000
        // Read as soon as the adapter holds anything, so the whole first page must arrive in that
        // first update.
        while ((grid.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // 500 pictures of one day (dates are 1..501 s apart) under one date header
        assertEquals(501, grid.adapter!!.itemCount)
    }
}
