/*
 * Runs elvivik's DownloadBinder against files on the local server and reduces each download to a
 * single outcome word. The download helper idles the main looper for up to ten seconds until a
 * listener callback sets that word. If no callback fires, it returns "no answer". The resume test
 * seeds the Downloads folder with the first 5000 bytes of the stub file, so the binder has to
 * finish it, then compares the whole file.
 */
package com.garsalix.teleprompter.server

import android.os.Environment
import android.os.Looper
import com.elvivik.allcommon.download.DownloadBinder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Plain downloads through elvivik's DownloadBinder (the script screens' download): what the server holds, resumed; what it lacks, failed. */
@RunWith(RobolectricTestRunner::class)
class DownloadServerTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    private fun download(url: String): String {
        // Stays null until the binder calls one of its listener methods.
        var outcome: String? = null
        DownloadBinder().apply {
            setListener(object : DownloadBinder.Listener {
                override fun onProgress(progress: Int) {}
                override fun onFailed() { outcome = "failed" }
                override fun onCancelled() { outcome = "cancelled" }
                override fun onSuccess() { outcome = "success" }
            })
            startDownload(url)
        }
        val end = System.currentTimeMillis() + 10000
        while (outcome == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Gives a distinct word on timeout, so the assertion shows that nothing answered.
        return outcome ?: "no answer"
    }

    @Test
    fun heldFileIsResumedFromWhatIsOnDisk() {
        // The stub file is read through the basedir property, falling back to the working
        // directory.
        val held = File(System.getProperty("basedir", "."), "stubs/server/data/files/static/tone-low.wav").readBytes()
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "tone-low.wav")
        file.parentFile!!.mkdirs()
        // Only the first 5000 bytes are written, leaving the rest for the binder to fetch.
        file.writeBytes(held.copyOf(5000))
        assertEquals("success", download("https://cdn.example/static/tone-low.wav"))
        assertArrayEquals(held, file.readBytes())
    }

    @Test
    fun fileTheServerLacksFails() {
        // The server has no such file, so the binder must report failure.
        assertEquals("failed", download("https://downloads.example/android_cloud_json/com.module.teleprompter/resources/model-none.zip"))
    }
}
