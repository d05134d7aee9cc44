package com.garsalix.teleprompter.server

import com.elvivik.allcommon.config.ApiConfig
import com.module.imageeffect.service.ApiService
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.security.MessageDigest
import kotlin.random.Random

/** AI tasks through imageeffect's ApiService: chunked upload, task submit, running then done, result download. */
@RunWith(RobolectricTestRunner::class)
class AiTaskServerTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    private val api = Retrofit.Builder().baseUrl(ApiConfig.iconvertUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(ApiService::class.java)

    // the form UploadFileRepository.uploadFile sends for each chunk
    private fun chunk(md5: String, index: Int, count: Int, part: ByteArray) = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("deviceid", "test-device").addFormDataPart("timestamp", "1")
        .addFormDataPart("productinfo", "test").addFormDataPart("filemd5", md5)
        .addFormDataPart("chunksize", part.size.toString()).addFormDataPart("chunkindex", index.toString())
        .addFormDataPart("chunkcount", count.toString()).addFormDataPart("chunkext", "jpg")
        .addFormDataPart("datasign", "unchecked")
        .addFormDataPart("file", "photo.jpg", part.toRequestBody(null))
        .build()

    private fun md5(b: ByteArray) = MessageDigest.getInstance("MD5").digest(b).joinToString("") { "%02x".format(it) }

    private fun json(s: String) = s.toRequestBody("application/json; charset=utf-8".toMediaType())

    @Test
    fun uploadedPictureComesBackAsTheTaskResult() {
        val photo = Random(7).nextBytes(3000)
        val md5 = md5(photo)
        // chunks may arrive in any order (uploadFile flat-maps them)
        val first = api.uploadImageFix("/api/v4/sub/chunk-upload/ae-image", chunk(md5, 1, 2, photo.copyOfRange(1500, 3000))).blockingFirst()
        assertTrue(first.isSuccess)
        assertEquals(0, first.done)
        val last = api.uploadImageFix("/api/v4/sub/chunk-upload/ae-image", chunk(md5, 0, 2, photo.copyOfRange(0, 1500))).blockingFirst()
        assertEquals(1, last.done)
        assertTrue(last.url.startsWith(ApiConfig.iconvertUrl))

        val task = api.imageAgeChange(json("""{"face_url":"${last.url}","range":30,"datasign":"unchecked"}""")).blockingFirst()
        assertTrue(task.isSuccess)
        val body = """{"task_id":"${task.task_id}"}"""
        val running = api.getImageResult(json(body)).blockingFirst()
        assertEquals(100602, running.code)
        assertNull(running.video_url)
        val done = api.getImageResult(json(body)).blockingFirst()
        assertEquals(10000, done.code)

        val result = runBlocking { api.downloadFile(done.video_url) }
        assertArrayEquals(photo, result.body()!!.bytes())
    }

    @Test
    fun chunksThatDoNotMatchTheirMd5AreRefused() {
        val photo = Random(8).nextBytes(1000)
        val reply = api.uploadImageFix("/api/v4/sub/chunk-upload/ae-image", chunk(md5(photo.reversedArray()), 0, 1, photo)).blockingFirst()
        assertFalse(reply.isSuccess)
        assertEquals("", reply.url)
    }
}
