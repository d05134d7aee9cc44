/*
 * Runs DressUpFactory against the local server held by the class rule, and checks how a fusion
 * ends when the result query returns an error code it does not list. The first test chains three
 * calls, each reported through a callback object the test polls. The category list gives a
 * category id, the page of templates for that id gives a template video, and a generated face
 * picture is fused into that video. The second test builds the result repository by hand against a
 * one-route HttpServer that always answers code 100601, then restores the base URL and re-runs
 * init in finally.
 */
package com.module.imageeffect

import android.graphics.Bitmap
import android.os.Looper
import com.garsalix.teleprompter.server.LocalServerRule
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.callback.DressUpRequestCallback
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.PicFaceFusionCategoryResult
import com.module.imageeffect.entity.VideoFaceFusionListResult
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.garsalix.teleprompter.tools.waitUntil

/** Dress-up: video template categories, a page of templates, the face fused into one. */
@RunWith(RobolectricTestRunner::class)
class DressUpFactoryTest {
    /**
     * A JUnit class rule, so the one server wraps the whole class rather than each test.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }


    /**
     * Callback for the list calls: an answer lands in data and a failure in failure. A test waits
     * until one of them is set, because the call returns before its answer arrives.
     */
    private class Answer : DressUpRequestCallback {
        var data: Any? = null
        var failure: String? = null
        override fun onTaskProcessSucceed(data: Any) { this.data = data }
        override fun onTaskProcessFailure(message: String) { failure = message }
    }

    @Test
    fun faceIsFusedIntoAVideoTemplateFromTheCatalogue() {
        val app = RuntimeEnvironment.getApplication()
        ImageEffectModule.initialize(app, "test-device", "test-product")
        // DressUpFactory gets its repositories at the end of the module's asynchronous start.
        val categories = Answer()
        // The call is retried until it stops throwing, which shows the repositories now exist. Its
        // answer still arrives later, so the next wait watches the callback fields.
        waitUntil(20) { runCatching { DressUpFactory.getVideoFaceFusionCategory(categories) }.isSuccess }
        waitUntil(20) { categories.data != null || categories.failure != null }
        // On a failure answer data stays null and this cast throws, so the test fails here rather
        // than at an assertion; first() also fails on an empty list.
        val category = (categories.data as PicFaceFusionCategoryResult).data.first()

        val page = Answer()
        // Page 1 with 20 per page. The matching category_id below shows the requested id reached
        // the list query.
        DressUpFactory.getVideoFaceFusionList(category.id, 1, 20, page)
        waitUntil(20) { page.data != null || page.failure != null }
        val template = (page.data as VideoFaceFusionListResult).data.first()
        assertEquals(category.id, template.category_id)

        // A 64x64 one-colour JPEG in the cache, so the fusion gets a real picture file.
        val face = File(app.cacheDir, "dress.jpg")
        face.outputStream().use {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFAA7755.toInt()) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        var video: String? = null
        var failure: String? = null
        // Only the URL and failure outcomes are recorded; progress and Base64 answers are ignored,
        // and the wait below ends on either recorded outcome.
        DressUpFactory.faceFusion(face, template.video!!, object : RequestCallback {
            override fun onProgress(progress: Int) {}
            override fun onTaskProcessSucceed(url: String) { video = url }
            override fun onTaskProcessFailure(message: String) { failure = message }
            override fun onTaskProcessSucceedBase64(base64: String) {}
        })
        waitUntil(30) { video != null || failure != null }
        assertEquals(null, failure)
        // No failure and an https URL: the fused video came back as a link.
        assertTrue(video!!.startsWith("https://"))
    }

    @Test
    fun fusionFailsWhenTheResultAnswersAnUnlistedErrorCode() {
        val app = RuntimeEnvironment.getApplication()
        DressUpFactory.init("test-device", 0, "test-product")
        // the result query answers an error that is neither "running" (100602) nor 100603/100422
        val results = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val reply = "{\"code\":100601,\"message\":\"no such task\"}".toByteArray()
                ex.sendResponseHeaders(200, reply.size.toLong()); ex.responseBody.use { it.write(reply) }
            }
            start()
        }
        // Const.url is changed only while the result repository is built and restored right after,
        // so the test relies on the repository taking its base URL when constructed; other
        // requests keep the usual address.
        val url = Const.url
        try {
            Const.url = "http://127.0.0.1:${results.address.port}/"
            DressUpFactory.getResultAtOssRepository = GetResultAtOssRepository("test-device", 0, "test-product")
            Const.url = url
            val face = File(app.cacheDir, "dress.jpg")
            face.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            var failure: String? = null
            // A success here fails the test at once; the expected path is the failure callback
            // with the fixed message checked below.
            DressUpFactory.faceFusion(face, "https://assets.imageeffect.example/static/cover.png", object : RequestCallback {
                override fun onProgress(progress: Int) {}
                override fun onTaskProcessSucceed(url: String) { fail("succeeded with $url") }
                override fun onTaskProcessFailure(message: String) { failure = message }
                override fun onTaskProcessSucceedBase64(base64: String) {}
            })
            waitUntil(20) { failure != null }
            assertEquals("合成失败", failure)
        } finally {
            Const.url = url
            results.stop(0)
            // Restores the base URL, stops the server with no delay and re-runs init after the
            // repository was replaced by hand above.
            DressUpFactory.init("test-device", 0, "test-product")
        }
    }
}
