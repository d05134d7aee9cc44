/*
 * Drives the imageeffect client against the local server and checks three things: a refused chunk
 * upload, a polled photo repair task, and a task on the second host. Direct posts and result
 * downloads both go through one ApiService proxy. Each task test ends by comparing the downloaded
 * result with the bytes it sent. Module calls that answer through callbacks deliver on the
 * Robolectric main looper, so await idles that looper until an answer appears. The repair test
 * must initialize ImageEffectModule and wait for its repository before it calls photoClearAsync.
 */
package com.garsalix.teleprompter.server

import android.os.Looper
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.repository.GetNewUrlRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.ApiService
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.security.MessageDigest
import kotlin.random.Random

/**
 * AI tasks through imageeffect: a whole job of ImageEffectModule (upload, task id, polls running then
 * done, result URL) and a task of the second host (receivecmd), whose results are the upload; chunks whose
 * md5 does not match are refused. (imageeffect's own tests cover the other effects against this server.)
 */
@RunWith(RobolectricTestRunner::class)
class AiTaskServerTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    /**
     * The repository only supplies its configured Retrofit instance; just the ApiService proxy is
     * kept.
     */
    private val api = UploadFileRepository("test-device", 0, "test").retrofit.create(ApiService::class.java)

    /**
     * Blocks on the suspend call; the !! fails the test if the response carries no body.
     */
    private fun download(url: String) = runBlocking { api.downloadFile(url).body()!!.bytes() }

    /**
     * Puts the bytes in a temporary .jpg that is deleted when the JVM exits.
     */
    private fun file(bytes: ByteArray) = File.createTempFile("photo", ".jpg").apply { writeBytes(bytes); deleteOnExit() }

    @Test
    fun chunksThatDoNotMatchTheirMd5AreRefused() {
        // The fixed seed gives the same 1000 bytes on every run.
        val photo = Random(8).nextBytes(1000)
        // The lowercase hex MD5 of the reversed bytes, so the declared checksum belongs to other
        // content than the chunk that is sent.
        val otherMd5 = MessageDigest.getInstance("MD5").digest(photo.reversedArray()).joinToString("") { "%02x".format(it) }
        // One chunk, index 0 of a count of 1, so this post is the whole file.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("filemd5", otherMd5).addFormDataPart("chunkindex", "0")
            .addFormDataPart("chunkcount", "1").addFormDataPart("chunkext", "jpg")
            .addFormDataPart("file", "photo.jpg", photo.toRequestBody(null)).build()
        val reply = api.uploadImageFix("/api/v4/sub/chunk-upload/ae-image", body).blockingFirst()
        assertFalse(reply.isSuccess)
        assertEquals("", reply.url)
    }

    @Test
    fun photoRepairTaskRunsThenGivesItsResult() {
        ImageEffectModule.initialize(RuntimeEnvironment.getApplication(), "test-device", "test")
        // Reading the repository is retried through runCatching, which treats a throw as "not
        // ready yet", until it yields a value.
        await { runCatching { ImageEffectModule.getResultAtOssRepository }.getOrNull() }
        val photo = Random(9).nextBytes(2000)
        // Collects every progress value in the order the callback reports it.
        val progress = ArrayList<Int>()
        var result: String? = null
        var failure: String? = null
        ImageEffectModule.photoClearAsync(file(photo), object : RequestCallback {
            override fun onProgress(p: Int) { progress.add(p) }
            override fun onTaskProcessSucceed(url: String) { result = url }
            override fun onTaskProcessFailure(message: String) { failure = message }
            override fun onTaskProcessSucceedBase64(base64: String) {}
        })
        // Allows ten seconds; a failure message is rethrown through error, so the test stops at
        // once instead of waiting out the timeout.
        val url = await(10_000) { result ?: failure?.let { error(it) } }
        // the first poll reports the task running (progress 20 → 25), the next one done (100)
        assertEquals(listOf(10, 20, 25, 100), progress)
        // The server's result is the uploaded file itself, so the downloaded bytes must equal the
        // photo.
        assertArrayEquals(photo, download(url))
    }

    @Test
    fun secondHostTaskRunsThenGivesItsFile() {
        val photo = Random(10).nextBytes(1500)
        // blockingLast takes the final emission of the upload, which carries the stored URL.
        val uploaded = UploadFileRepository("test-device", 0, "test").uploadFile(file(photo), FileType.Photo).blockingLast().url
        val task = GetNewUrlRepository.handWritingErase(arrayListOf(uploaded)).blockingFirst()
        assertTrue(task.isSuccess)
        // The two getResult calls are consecutive polls: the first must report status 1 and the
        // second status 2, so their order matters.
        assertEquals(1, GetNewUrlRepository.getResult(task.data.taskId).blockingFirst().data.status)
        val done = GetNewUrlRepository.getResult(task.data.taskId).blockingFirst().data
        assertEquals(2, done.status)
        assertArrayEquals(photo, download(done.fileUrl))
    }

    /** The module answers on the main looper: run it until the answer came. */
    private fun <T> await(millis: Long = 5000, answer: () -> T?): T {
        // The deadline is wall-clock time; with the default 5000 ms and a 25 ms sleep per round,
        // that is about 200 checks.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The looper is idled before each check, so callbacks posted since the last round have
            // already run.
            answer()?.let { return it }
            Thread.sleep(25)
        }
        // Reached only when no non-null answer came before the deadline.
        error("no answer")
    }
}
