package com.garsalix.teleprompter.server

import com.elvivik.allcommon.config.ApiConfig
import com.module.duikouxing.network.ApiService
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Text to speech through duikouxing's ApiService: uploadpar, uploadfile, taskdown (converting, then done), download. */
@RunWith(RobolectricTestRunner::class)
class TextToSpeechServerTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    private val api = Retrofit.Builder().baseUrl(ApiConfig.appUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(ApiService::class.java)

    private fun json(s: String) = s.toRequestBody("application/json; charset=utf-8".toMediaType())

    @Test
    fun textBecomesADownloadableSound() = runBlocking {
        val par = api.uploadpar(json("""{"tasktype":"text2voice","filecount":1,"datasign":"unchecked"}"""))!!
        assertEquals(10000, par.code)
        // TextToVoiceRepository.uploadfile: the text file as the body, the task in the query
        val query = hashMapOf<String, Any>("tasktag" to par.tasktag, "timestamp" to par.timestamp,
            "tasktoken" to par.tasktoken, "fileindex" to 0, "chunks" to 1, "chunk" to 0)
        val upload = api.uploadfile(query, "hello teleprompter".toByteArray().toRequestBody("multipart/form-data".toMediaType()))!!
        assertEquals(10000, upload.code)

        val tag = """{"tasktag":"${par.tasktag}","datasign":"unchecked"}"""
        assertNotEquals(10000, api.taskdown(json(tag))!!.code)
        val done = api.taskdown(json(tag))!!
        assertEquals(10000, done.code)
        val sound = api.download(done.downurl)!!.execute().body()!!.bytes()
        assertEquals("RIFF", String(sound, 0, 4))
        assertTrue(sound.size > 44)
    }

    @Test
    fun uploadForAnUnknownTaskIsRefused() = runBlocking {
        val upload = api.uploadfile(hashMapOf("tasktag" to "none", "tasktoken" to "none"),
            "text".toByteArray().toRequestBody("multipart/form-data".toMediaType()))!!
        assertNotEquals(10000, upload.code)
    }
}
