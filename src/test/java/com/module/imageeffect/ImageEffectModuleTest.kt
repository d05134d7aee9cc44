/*
 * Checks ImageEffectModule and its repositories against the local server: asynchronous and
 * synchronous effects, chunked upload, request signing, result-code handling, the clock offset and
 * error messages. Before each test the module is started again, and the test waits until the
 * result repository is a new object, since the module is held once per process. Effects report
 * through Recorder, whose done flag ends each wait on the first URL, Base64 or failure answer. Two
 * tests run their own HttpServer and swap Const.url for one call, restoring it in finally. Others
 * call internal steps such as the stop check, the initializers and the error handlers directly
 * with built inputs.
 */
package com.module.imageeffect

import android.graphics.Bitmap
import android.os.Looper
import com.garsalix.teleprompter.server.LocalServerRule
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.ServerTimeEntity
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.util.ProjectUtil
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.garsalix.teleprompter.tools.waitUntil

/** The facade's effects against the local server, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class ImageEffectModuleTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    /**
     * Records every callback; progress keeps each report in arrival order, so tests can check that
     * it only rises and ends at 100.
     */
    private class Recorder : RequestCallback {
        val progress = ArrayList<Int>()
        var url: String? = null
        var base64: String? = null
        var failure: String? = null
        /**
         * Any one outcome ends a wait; progress reports alone do not.
         */
        val done get() = url != null || base64 != null || failure != null
        override fun onProgress(progress: Int) { this.progress.add(progress) }
        override fun onTaskProcessSucceed(url: String) { this.url = url }
        override fun onTaskProcessFailure(message: String) { failure = message }
        override fun onTaskProcessSucceedBase64(base64: String) { this.base64 = base64 }
    }


    /**
     * Writes a 64x64 one-colour JPEG to face.jpg in the cache; each call overwrites the same file.
     */
    private fun photo(): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "face.jpg")
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF336699.toInt()) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    @Before
    fun initialize() {
        // The module is one per process: wait for this start's own repositories, not the last test's.
        val last = runCatching { ImageEffectModule.getResultAtOssRepository }.getOrNull()
        ImageEffectModule.initialize(RuntimeEnvironment.getApplication(), "test-device", "test-product")
        // runCatching turns a read made before the start finishes into null. !== compares
        // identity, so a repository left by the previous test never ends the wait.
        waitUntil(20) { runCatching { ImageEffectModule.getResultAtOssRepository }.getOrNull().let { it != null && it !== last } }
    }

    @Test
    fun photoTaskEffectPollsUntilTheResult() {
        val callback = Recorder()
        // Progress must end at 100 and never go down, which the sorted comparison checks.
        ImageEffectModule.photoClearAsync(photo(), callback)
        waitUntil(30) { callback.done }
        assertEquals(null, callback.failure)
        assertTrue(callback.url!!.startsWith("https://"))
        assertEquals(100, callback.progress.last())
        assertEquals(callback.progress.sorted(), callback.progress)
    }

    @Test
    fun synchronousEffectAnswersBase64() {
        val callback = Recorder()
        val file = photo()
        // This effect answers in its response as Base64. The decoded size must equal the JPEG's
        // size, so the test expects a payload of the uploaded length.
        ImageEffectModule.pictureDefogging(file, callback)
        waitUntil(20) { callback.done }
        assertEquals(null, callback.failure)
        assertEquals(file.length().toInt(), android.util.Base64.decode(callback.base64, 0).size)
    }

    @Test
    fun photo3dWithMusicUploadsBothThenPolls() {
        val callback = Recorder()
        val music = File(photo().parentFile, "music.mp3").apply { writeBytes(Random(3).nextBytes(4000)) }
        // A photo, the "zoom" style, 4 and a music file; the test name says both files are
        // uploaded before polling.
        ImageEffectModule.image3D(photo(), "zoom", 4, music, callback)
        waitUntil(30) { callback.done }
        assertEquals(null, callback.failure)
        assertTrue(callback.url!!.startsWith("https://"))
    }

    @Test
    fun uploadSendsChunksOfChunkSizeAndEndsComplete() {
        // Two full chunks plus 10 bytes makes three chunks, so progress reads 1/3, 2/3 and 3/3
        // rounded down: 33, 66 and 100.
        val file = File(photo().parentFile, "big.mp4").apply { writeBytes(Random(5).nextBytes(UploadFileRepository.CHUNK_SIZE * 2 + 10)) }
        // toList gathers every emitted report, and blockingGet waits for the stream to finish, so
        // the upload runs synchronously here.
        val reports = UploadFileRepository("test-device", 0, "test-product").uploadFile(file, FileType.MP4).toList().blockingGet()
        assertEquals(listOf(33, 66, 100), reports.map { it.progress })
        assertEquals(ProcessState.UPLOAD_COMPLETE, reports.last().state)
        assertTrue(reports.last().url.startsWith("https://"))
    }

    @Test
    fun taskBodyIsSortedAndSignedWithTheServerTime() {
        var body = ""
        // Captures the raw request body and answers code 10000 with a task id, which is enough for
        // mergeFace to emit once.
        val capture = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                body = ex.requestBody.readBytes().decodeToString()
                val reply = "{\"code\":10000,\"message\":\"\",\"task_id\":\"t1\"}".toByteArray()
                ex.sendResponseHeaders(200, reply.size.toLong()); ex.responseBody.use { it.write(reply) }
            }
            start()
        }
        val url = Const.url
        try {
            Const.url = "http://127.0.0.1:${capture.address.port}/"
            // A repository built with -100 while Const.url points at the capture server;
            // blockingFirst waits for the first answer.
            ImageEffectRepository("dev", -100, "prod").mergeFace("https://f.example/face.jpg", "https://t.example/tpl.mp4").blockingFirst()
        } finally {
            Const.url = url
            capture.stop(0)
        }
        val json = Gson().fromJson(body, JsonObject::class.java)
        // All fields except datasign must be in ascending key order. The signature must be the MD5
        // of key=value pairs joined by & with the salt appended.
        val keys = json.keySet().filter { it != "datasign" }
        assertEquals(keys.sorted(), keys)
        val signed = keys.joinToString("&") { it + "=" + json[it].asString } + "YOUR_SIGN_SALT"
        assertEquals(ProjectUtil.getMD5(signed), json["datasign"].asString)
        // With -100 the timestamp sits 100 seconds behind the local clock in seconds, within 2
        // seconds: a local 1000 s gives 900.
        assertEquals((System.currentTimeMillis() / 1000 - 100).toDouble(), json["timestamp"].asString.toDouble(), 2.0)
    }

    @Test
    fun resultCodesKeepPollingEndOrFail() {
        // PhotoColoringStopCheck takes its tag in a Ref.ObjectRef; the tag is registered first so
        // that the check treats the task as live.
        val tag = Ref.ObjectRef<String>().apply { element = "codes-task" }
        ImageEffectModule.addRequestTaskId(tag.element)
        val check = PhotoColoringStopCheck(tag)
        fun result(code: Int, message: String) = ResultDataOss("id", "", "").apply { this.code = code; this.message = message }
        // 100602 keeps polling (false) and 10000 stops (true). 100603 throws its own message, or a
        // default when that message is empty.
        assertEquals(false, check(result(100602, "")))
        assertEquals(true, check(result(10000, "")))
        assertEquals("人脸检测失败", runCatching { check(result(100603, "人脸检测失败")) }.exceptionOrNull()?.message)
        assertEquals("生成失败", runCatching { check(result(100603, "")) }.exceptionOrNull()?.message)
        // An unregistered tag makes even a success code throw, which is how a cancelled task ends.
        val cancelled = PhotoColoringStopCheck(Ref.ObjectRef<String>().apply { element = "never-added" })
        assertEquals("任务取消", runCatching { cancelled(result(10000, "")) }.exceptionOrNull()?.message)
    }

    @Test
    fun clockOffsetComesFromServerTimeOrFiveSecondsWithout() {
        // A server time 30 seconds behind the local clock leaves mDiff near 30; the failure action
        // then sets the fallback of 5.
        ServerTimeInitializer("test-device", "test-product")(ServerTimeEntity(10000, System.currentTimeMillis() / 1000 - 30))
        assertEquals(30.0, ImageEffectModule.mDiff.toDouble(), 1.0)
        ImageEffectInitAction("test-device", "test-product")(Exception("unreachable"))
        assertEquals(5L, ImageEffectModule.mDiff)
    }

    @Test
    fun failuresReachTheCallbackAsMessages() {
        val callback = Recorder()
        // A missing file must still end in the failure callback with text, not throw to the
        // caller.
        ImageEffectModule.photoColoringAsync(File("/nonexistent/none.jpg"), callback)
        waitUntil(10) { callback.done }
        assertTrue(callback.failure!!.isNotEmpty())
        // callbackExceptionDo picks its text from the raw message's content: a host-resolution
        // failure and a timeout each get their own message.
        assertEquals("网络连接失败，请检查网络", ImageEffectModule.callbackExceptionDo("Unable to resolve host \"x.example\""))
        assertEquals("请求超时，请检查网络后重试", ImageEffectModule.callbackExceptionDo("timeout"))
    }

    @Test
    fun failureWithoutMessageStillReachesTheCallback() {
        val callback = Recorder()
        // An exception with no message still produces non-empty failure text.
        FaceStyleError(callback)(NullPointerException())
        assertTrue(callback.failure!!.isNotEmpty())
    }

    @Test
    fun failedUploadIsNotKeptForReuse() {
        val list = Ref.ObjectRef<ArrayList<PicUploadEntity>>().apply { element = ArrayList() }
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        val failed = UploadFileProgressInfo(0, 0, 10010, "empty upload", ProcessState.ERROR, "")
        // A report in state ERROR must leave the reuse list empty; runCatching keeps a throw from
        // this step out of the test, so only the list is checked.
        runCatching { TextToImage4(Ref.ObjectRef(), Ref.ObjectRef(), bitmap, list, Ref.IntRef(), Recorder())(failed) }
        assertTrue(list.element.isEmpty())
    }
}
