package com.elvivik.allcommon.download

import android.os.Environment
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.util.Collections

/** Resumable download to the Downloads folder: the Range offset is the length already on disk. */
@RunWith(RobolectricTestRunner::class)
class DownloadBinderTest {
    private val content = ByteArray(10000) { (it % 251).toByte() }
    private val ranges: MutableList<String?> = Collections.synchronizedList(mutableListOf())
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/files/model.bin") { ex ->
            val range = ex.requestHeaders.getFirst("Range")
            ranges += range
            val from = range?.removePrefix("bytes=")?.removeSuffix("-")?.toInt() ?: 0
            ex.sendResponseHeaders(if (from > 0) 206 else 200, (content.size - from).toLong())
            ex.responseBody.use { it.write(content, from, content.size - from) }
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/files/model.bin"
    private val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "model.bin")
    private val events = mutableListOf<String>()

    @After
    fun stop() = server.stop(0)

    private fun download() {
        val binder = DownloadBinder()
        binder.setListener(object : DownloadBinder.Listener {
            override fun onProgress2(progress: Int) { events += "$progress" }
            override fun onFailed2() { events += "failed" }
            override fun onCancelled() { events += "cancelled" }
            override fun onSuccess2() { events += "success" }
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
        download()
        assertEquals(listOf(null, "bytes=3000-"), ranges)
        assertEquals("100", events[events.size - 2])
        assertEquals("success", events.last())
        assertArrayEquals(content, file.readBytes())
    }

    @Test
    fun completeFileIsNotFetchedAgain() {
        file.parentFile!!.mkdirs()
        file.writeBytes(content)
        download()
        assertEquals(listOf<String?>(null), ranges)
        assertEquals(listOf("success"), events)
    }
}
