/*
 * Tests the album picker on the media that pictureAndVideo puts in the shadow MediaStore.
 * openAlbum sets the config with a support value and a limit of one each, builds the intent from
 * AlbumContracts and lays out the media list so its view holders exist. The tests count items per
 * support value, pick one and parse the result through the same contracts, and check that a
 * recycled cell hides its duration.
 */
package com.lannovo.album

import android.app.Activity
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.lannovo.R
import com.garsalix.teleprompter.start.Gallery
import com.garsalix.teleprompter.sdk.pictureAndVideo
import com.lannovo.album.api.AlbumConfig
import com.lannovo.album.api.AlbumSdkInit
import com.lannovo.album.uisdk.ui.activity.AlbumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The album lists the device's media from MediaStore and hands the picks back through AlbumContracts. */
@RunWith(RobolectricTestRunner::class)
class AlbumPickTest {

    private fun openAlbum(support: Int): Pair<AlbumActivity, RecyclerView> {
        pictureAndVideo()
        AlbumSdkInit.setAlbumConfig(AlbumConfig.Builder().setAlbumSupport(support).setLimitNum(1, 1).get())
        val contracts = AlbumSdkInit.getAlbumContracts()
        val intent = contracts.createIntent(RuntimeEnvironment.getApplication(), null)
        val activity = Robolectric.buildActivity(AlbumActivity::class.java, intent).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rv_album_media)
        // Without an explicit size the RecyclerView binds no view holders, so
        // findViewHolderForAdapterPosition would return null.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        return activity to rv
    }

    @Test
    fun picksComeBackAsAlbumResult() {
        val (activity, rv) = openAlbum(0)
        // Support 0 lists both seeded items; support 1 leaves only the video, as the last test
        // checks.
        assertEquals(2, rv.adapter!!.itemCount)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val picks = AlbumSdkInit.getAlbumContracts().parseResult(shadow.resultCode, shadow.resultIntent)
        // The expected pick is the external files URI plus the last segment of b.mp4's gallery
        // URI.
        assertEquals(listOf(MediaStore.Files.getContentUri("external").toString() + "/" + Gallery.uriOf("b.mp4").lastPathSegment), picks)
    }

    @Test
    fun theVideosCellReusedForAPictureAfterAScrollShowsNoLength() {
        val app = RuntimeEnvironment.getApplication()
        // 28 extra pictures with rising modification times make the list long enough to scroll.
        repeat(28) { Gallery.put(java.io.File(app.cacheDir, "p$it.jpg").apply { writeBytes(ByteArray(8)); setLastModified(it * 1000L) }) }
        val (_, rv) = openAlbum(0)
        val cell = rv.findViewHolderForAdapterPosition(1)!! // b.mp4, 00:05
        val row = cell.itemView.height
        rv.layout(0, 0, 1080, row) // one row of four shown
        // Six row-height scrolls take the video's cell off screen, so it gets rebound to a later
        // position.
        repeat(6) { rv.scrollBy(0, row) }
        assertTrue(cell.adapterPosition > 1) // now a picture's
        assertEquals(View.GONE, cell.itemView.findViewById<View>(com.welbetec.glalbum.R.id.tv_media_duration).visibility)
    }

    @Test
    fun videoAlbumListsOnlyVideos() {
        val (_, rv) = openAlbum(1)
        assertEquals(1, rv.adapter!!.itemCount)
    }
}
