/*
 * Initialises the flow and music SDKs with the app's FlowCallback, seeds one local song, and opens
 * the flow editor directly from FlowPathContracts' intent for a small picture file. The music
 * screen, requested under code 1, must list both the device song and a server entry. Picking the
 * server entry downloads it to cacheDir/music, and the editor then labels the music 1.wav.
 */
package com.garsalix.teleprompter.sdk

import com.dalrivio.lite.api.EditorActivity
import com.dalrivio.music.entry.MusicSdkInit
import com.dalrivio.music.ui.MusicActivity
import com.dalrivio.veflow.entry.FlowPathContracts
import com.dalrivio.veflow.entry.FlowSdkInit
import com.garsalix.teleprompter.config.FlowCallback
import com.garsalix.teleprompter.server.LocalServerRule
import com.garsalix.teleprompter.start.Gallery
import com.garsalix.teleprompter.tools.waitFor
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The flow editor's music step: the app's FlowCallback hands it the music list, whose cloud pick is downloaded and comes back. */
@RunWith(RobolectricTestRunner::class)
class FlowMusicRouteTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    @Test
    fun musicListsTheServersSortAndTheDevicesAudio_aCloudPickIsDownloadedForTheEditor() {
        val app = RuntimeEnvironment.getApplication()
        // as MyApplication.initSdks joins them
        FlowSdkInit.init(app, "YOUR_DALRIVIO_APP_KEY", "", "YOUR_DALRIVIO_APP_SECRET", FlowCallback())
        MusicSdkInit.init(app, "YOUR_DALRIVIO_APP_KEY", "YOUR_DALRIVIO_APP_SECRET")
        Gallery.put(File(app.cacheDir, "song.mp3").apply { writeBytes(ByteArray(16)) }, 3000)
        val picture = File(app.cacheDir, "a.jpg").apply { writeBytes(ByteArray(8)) }
        val editor = Robolectric.buildActivity(EditorActivity::class.java, FlowPathContracts().createIntent(app, picture.path)).setup().get()

        editor.text("音乐")!!.performClick()
        forResult(editor, MusicActivity::class.java, 1) { music ->
            waitFor { music.text("song") }
            // Waiting for song first proves the device audio is listed before the server entry is
            // picked.
            waitFor { music.text("Low tone") }.performClick()
        }

        assertNotNull(editor.text("音乐：1.wav"))
        // The download is compared with the server's fixture file under the basedir property,
        // which falls back to the working directory.
        assertArrayEquals(File(System.getProperty("basedir", "."), "stubs/server/data/files/static/tone-low.wav").readBytes(), File(app.cacheDir, "music/1.wav").readBytes())
    }
}
