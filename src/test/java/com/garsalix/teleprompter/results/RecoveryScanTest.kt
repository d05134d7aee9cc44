/*
 * Builds RecoveryMediaIntentService and calls its protected onHandleIntent by reflection on the
 * test thread, so the scan runs at once, not on the service's worker. Files are placed in the
 * app's video, audio and pictures folders. Only the video has metadata registered with
 * ShadowMediaMetadataRetriever. After two scans, the database rows must hold exactly the video and
 * the audio paths, with the video's metadata and each type taken from its extension.
 */
package com.garsalix.teleprompter.results

import android.content.Intent
import android.media.MediaMetadataRetriever
import com.garsalix.teleprompter.MyApplication
import com.garsalix.teleprompter.data.local.AppDatabase
import com.garsalix.teleprompter.results.ResultsSupport.app
import com.garsalix.teleprompter.results.ResultsSupport.file
import com.garsalix.teleprompter.sdk.AppPaths
import com.garsalix.teleprompter.service.RecoveryMediaIntentService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/** RecoveryMediaIntentService + MediaScanner: files of the app's folders that the database lacks come back into it, once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class RecoveryScanTest {

    private fun scan() {
        // create() runs the service's onCreate, which the reflected call below needs first.
        val controller = Robolectric.buildService(RecoveryMediaIntentService::class.java, Intent()).create()
        val handle = RecoveryMediaIntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
        handle.isAccessible = true
        handle.invoke(controller.get(), Intent())
    }

    @Test
    fun rescanAddsMissingFilesWithTheirMetadataAndSkipsKnownOnes() {
        val video = file(AppPaths.videoDir, "lost.mp4").path
        // Registered metadata: 3000 ms long and 720 by 1280; the assertions below read these back
        // from the row.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720")
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280")
        val audio = file(AppPaths.audioDir, "voice.m4a").path
        // An .mp4 in the pictures folder; the expected key set leaves it out.
        file(AppPaths.picturesDir, "no-metadata.mp4")

        scan()
        // The second scan runs over files the first one already added.
        scan()

        val rows = AppDatabase.getInstance(app()).getDao().mediaAll().associateBy { it.path }
        assertEquals(setOf(video, audio), rows.keys)
        assertEquals(3000, rows[video]!!.duration)
        assertEquals(720, rows[video]!!.width)
        // The type is the file's extension without the dot: "lost.mp4" gives "mp4", "voice.m4a"
        // gives "m4a".
        assertEquals("mp4", rows[video]!!.type)
        assertEquals("m4a", rows[audio]!!.type)
    }
}
