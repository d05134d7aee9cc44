/*
 * Tests the 3D video filter screen without a server. openWithAFiveSecondVideo registers metadata
 * for a random-byte clip so the retriever reports a 5 s video, then opens the screen on 0–2 s with
 * 3dType 1. row reads gallery video row 1, and waitFor fails showing the latest toast and that
 * row. The tests change which effect assets sit under SAVE_PATH: with redblue the clip exports to
 * DCIM/lipSynch, with no effects the screen stays open, and with eyes only nothing is saved. A
 * last test starts the two-colour sample.
 */
package com.module.duikouxing

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.module.duikouxing.activity.ThreeDVideoActivity
import com.module.duikouxing.fragment.TowColorFragment
import com.module.duikouxing.utils.CopyAssetsToSd
import com.module.duikouxing.utils.ProjectUtil
import com.garsalix.teleprompter.start.MediaStoreProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import org.robolectric.shadows.util.DataSource
import java.io.File
import kotlin.random.Random

/** 3D video filter: the cut clip with the VECore effect, exported into MediaStore's DCIM/lipSynch. */
@RunWith(RobolectricTestRunner::class)
class ThreeDVideoActivityTest {

    /** The gallery's one video row: its relative path, pending flag and file. */
    private fun row(): Triple<String?, Int, String?> = RuntimeEnvironment.getApplication().contentResolver.query(
        Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1"), arrayOf("relative_path", "is_pending", "_data"), null, null, null)!!
        .use { if (it.moveToFirst()) Triple(it.getString(0), it.getInt(1), it.getString(2)) else Triple(null, 1, null) }

    /**
     * On timeout the failure shows the latest toast and the row, which tells how far the export
     * got.
     */
    private fun waitFor(seconds: Int, check: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out; toast: " + ShadowToast.getTextOfLatestToast() + " row: " + row())
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun clipIsExportedToTheAlbum() {
        val app = RuntimeEnvironment.getApplication()
        ProjectUtil.application = app
        ProjectUtil.SAVE_PATH = File(app.filesDir, "effects").apply { mkdirs() }.path
        // Copies the red-blue effect assets under SAVE_PATH; the empty lambda ignores completion.
        CopyAssetsToSd(app, "filter/redblue", ProjectUtil.SAVE_PATH) {} // as the 3D demo screen copies it
        MediaStoreProvider.get()
        val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(Random(9).nextBytes(5000)) }
        val activity = openWithAFiveSecondVideo(clip)
        activity.mVDB.include.tvRight.performClick()
        // is_pending 0 means the export is finished; row() reports pending 1 while no row exists
        // yet.
        waitFor(20) { row().second == 0 }

        assertEquals("DCIM/lipSynch", row().first)
        // The saved file must equal the clip byte for byte.
        assertArrayEquals(clip.readBytes(), File(row().third!!).readBytes())
    }

    @Test
    fun saveBeforeAnEffectIsAppliedKeepsTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        ProjectUtil.application = app
        ProjectUtil.SAVE_PATH = File(app.filesDir, "no-effects").path // no effect registers from here
        val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(Random(9).nextBytes(5000)) }
        val activity = openWithAFiveSecondVideo(clip)
        activity.mVDB.include.tvRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With no effect, saving must leave the activity running.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun twoColorTypeTakesTheRedBlueEffectNotTheNakedEyeOne() {
        val app = RuntimeEnvironment.getApplication()
        ProjectUtil.application = app
        ProjectUtil.SAVE_PATH = File(app.filesDir, "eyes-only").apply { mkdirs() }.path
        CopyAssetsToSd(app, "filter/eyes", ProjectUtil.SAVE_PATH) {}
        MediaStoreProvider.get()
        val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(Random(9).nextBytes(5000)) }
        val activity = openWithAFiveSecondVideo(clip) // two-colour (3dType 1)
        activity.mVDB.include.tvRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(row().first) // the red-blue effect is not there, so no video is saved
    }

    @Test
    fun twoColorSamplePlaysOncePrepared() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TowColorFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val video = shadowOf(fragment.mVDB.video)
        // The prepared callback is invoked directly; the fragment must start playback from it.
        video.onPreparedListener.onPrepared(null)
        assertEquals(ShadowVideoView.START, video.currentVideoState)
    }

    /** The 3D video screen on the first 2 s of [clip], a 5 s video, past its quick-click guard. */
    private fun openWithAFiveSecondVideo(clip: File): ThreeDVideoActivity {
        // Metadata is keyed by the same data source the screen opens, so the retriever reports a
        // video lasting 5000 ms.
        val source = DataSource.toDataSource(clip.path)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000")
        // startTime and endTime are floats marking 0 to 2 s of the 5 s clip; 3dType 1 picks the
        // two-colour mode.
        val activity = Robolectric.buildActivity(ThreeDVideoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ThreeDVideoActivity::class.java).putExtra("path", clip.path)
                .putExtra("startTime", 0f).putExtra("endTime", 2f).putExtra("3dType", 1)).setup().get()
        // Idles so work posted during setup runs before the caller taps save.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(600) // past the quick-click guard
        return activity
    }
}
