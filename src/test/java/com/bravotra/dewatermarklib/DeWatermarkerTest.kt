/*
 * Sends a 40 by 30 JPEG through DeWatermarker to the local server shared by the class. It waits
 * for the callback on a blocking queue, since the callback may come from another thread.
 */
package com.bravotra.dewatermarklib

import android.graphics.Bitmap
import com.bravotra.dewatermarklib.callback.DewaterMarkCallback
import com.bravotra.dewatermarklib.config.ApiConfig
import com.garsalix.teleprompter.server.LocalServerRule
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A picture sent to the AI server's de-watermark request; the picture it answers comes back through the callback. */
@RunWith(RobolectricTestRunner::class)
class DeWatermarkerTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    @Test
    fun thePictureGoesToTheServer_itsAnswerIsANewFileReportedThroughTheCallback() {
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "mark.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        DeWatermarker.initialize("device", 30_000, "local-1", false)
        val answers = LinkedBlockingQueue<List<Any>>()
        DeWatermarker.removeWatermarkAsync(picture, object : DewaterMarkCallback {
            override fun onDewaterMarkResult(isAsync: Boolean, code: Int, result: String) {
                answers.put(listOf(isAsync, code, result))
            }
        })
        // poll gives null after 30 seconds without an answer, and the !! then fails the test.
        val (isAsync, code, result) = answers.poll(30, TimeUnit.SECONDS)!!
        assertEquals(result.toString(), listOf(true, ApiConfig.codeSuccess), listOf(isAsync, code))
        assertEquals(false, result == picture.path)
        // The answer is a different file whose bytes equal the sent picture, so the local server's
        // reply carries the uploaded bytes unchanged.
        assertArrayEquals(picture.readBytes(), File(result as String).readBytes())
    }
}
