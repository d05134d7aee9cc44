/*
 * Runs DownloadBinder against an in-process HTTP server on a free loopback port. It checks how the
 * binder treats a file already in the Downloads folder. Each test seeds a file and calls
 * download(), which starts the binder and pumps the main looper until a success or failed event.
 * The test then compares the recorded Range headers, the event list and the bytes on disk. The
 * server is created per test instance and stopped in stop().
 */
package com.elvivik.allcommon.download

import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import com.elvivik.allcommon.R
import com.elvivik.allcommon.dialog.DownloadProgressDialog
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.util.Collections

/**
 * Resumable download to the Downloads folder with its progress dialog, wired as the script and camera
 * screens wire it: the Range offset is the length already on disk.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadBinderTest {
    /**
     * 10000 bytes cycling through 0 to 250, so a shifted or truncated copy fails the byte
     * comparison.
     */
    private val content = ByteArray(10000) { (it % 251).toByte() }
    /**
     * Synchronized because the handlers append from the server's thread while the test reads on
     * its own.
     */
    private val ranges: MutableList<String?> = Collections.synchronizedList(mutableListOf())
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/files/model.bin") { ex ->
            val range = ex.requestHeaders.getFirst("Range")
            ranges += range
            // A header of bytes=3000- gives from = 3000 and a 206 reply carrying the last 7000
            // bytes. No header gives from = 0 and the whole body with 200.
            val from = range?.removePrefix("bytes=")?.removeSuffix("-")?.toInt() ?: 0
            ex.sendResponseHeaders(if (from > 0) 206 else 200, (content.size - from).toLong())
            ex.responseBody.use { it.write(content, from, content.size - from) }
        }
        // This path ignores Range and always sends all 10000 bytes with 200.
        createContext("/files/whole.bin") { ex ->
            ranges += ex.requestHeaders.getFirst("Range")
            ex.sendResponseHeaders(200, content.size.toLong())
            ex.responseBody.use { it.write(content) }
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/files/model.bin"
    private val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "model.bin")
    private val events = mutableListOf<String>()

    @After
    fun stop() = server.stop(0)

    /**
     * The loop idles the main looper so posted listener calls run, every 20 ms, until a terminal
     * event arrives or 10 s pass.
     */
    private fun download(dialog: DownloadProgressDialog? = null, url: String = this.url) {
        val binder = DownloadBinder()
        binder.setListener(object : DownloadBinder.Listener {
            override fun onProgress(progress: Int) {
                events += "$progress"
                dialog?.setProgress(progress)
            }
            override fun onFailed() { events += "failed" }
            override fun onCancelled() { events += "cancelled" }
            override fun onSuccess() { events += "success" }
        })
        binder.startDownload(url)
        val end = System.currentTimeMillis() + 10000
        while (events.none { it == "success" || it == "failed" } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun partialFileIsResumedFromItsLength() {
        file.parentFile!!.mkdirs()
        file.writeBytes(content.copyOf(3000))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = DownloadProgressDialog.Builder(activity).create()
        dialog.show()
        download(dialog)
        // Two requests: the first without Range, then one starting at the 3000 bytes on disk. The
        // 7000 resumed bytes complete the file, so it equals content.
        assertEquals(listOf(null, "bytes=3000-"), ranges)
        // The event before success is progress 100, which the dialog also shows on its bar and as
        // text.
        assertEquals("100", events[events.size - 2])
        assertEquals("success", events.last())
        assertArrayEquals(content, file.readBytes())
        assertEquals(100, dialog.findViewById<ProgressBar>(R.id.pb_progress).progress)
        assertEquals("100%", dialog.findViewById<TextView>(R.id.tv_progress).text.toString())
    }

    @Test
    fun partialFileIsRewrittenWhenServerIgnoresRange() {
        val whole = File(file.parentFile, "whole.bin")
        whole.parentFile!!.mkdirs()
        whole.writeBytes(content.copyOf(3000))
        download(url = "http://127.0.0.1:${server.address.port}/files/whole.bin")
        // The resume is still asked for, but the 200 reply must replace the 3000 seeded bytes
        // instead of being appended after them.
        assertEquals(listOf(null, "bytes=3000-"), ranges)
        assertEquals("success", events.last())
        assertArrayEquals(content, whole.readBytes())
    }

    @Test
    fun completeFileIsNotFetchedAgain() {
        file.parentFile!!.mkdirs()
        file.writeBytes(content)
        download()
        // With all 10000 bytes present, only the Range-less request is made, and success follows
        // with no progress event.
        assertEquals(listOf<String?>(null), ranges)
        assertEquals(listOf("success"), events)
    }
}
