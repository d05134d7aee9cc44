/*
 * A throwaway HttpServer on a free loopback port records the time of every request and always
 * answers code 100702, so the task never ends. PictureRepository is pointed at it and polls task
 * t1, while the test idles the main looper until the callback arrives. The test then checks for a
 * single failure, exactly 16 requests, and the spacing between them.
 */
package com.garsalix.teleprompter.collage

import android.app.Activity
import android.os.Looper
import com.garsalix.teleprompter.repository.remote.PictureRepository
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.Collections

/**
 * The portrait cutout's polling (PictureRepository.pollTask) against a task that never finishes: it
 * polls 16 times, 2 s apart at first, then 3 s, then 5 s, and then gives up.
 */
@RunWith(RobolectricTestRunner::class)
class CutoutPollingLimitTest {

    @Test
    fun aTaskThatNeverEndsIsGivenUpAfterSixteenPolls() {
        val polls = Collections.synchronizedList(ArrayList<Long>())
        // Port 0 lets the system pick a free port, which is read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            polls.add(System.currentTimeMillis())
            val body = "{\"code\":100702,\"message\":\"running\"}".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val told = ArrayList<String>()
            PictureRepository(activity, "http://127.0.0.1:${server.address.port}/")
                .pollTask("t1", object : PictureRepository.PictureGeneralCallback {
                    override fun onSuccess(result: String) { told.add("success") }
                    override fun onFailure() { told.add("failure") }
                })
            // The ceiling is 90 s. The expected gaps alone add up to at least 4×2 + 6×3 + 5×5 = 51
            // s.
            val end = System.currentTimeMillis() + 90_000
            while (told.isEmpty()) {
                if (System.currentTimeMillis() > end) fail("no answer")
                // The callback is delivered on the main looper, so the looper is idled on each
                // pass.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(listOf("failure"), told)
            assertEquals(16, polls.size)
            // 16 polls give 15 gaps. Gaps 0–3 must be 2–2.9 s, gaps 4–9 must be 3–3.9 s, and gaps
            // 10–14 at least 5 s.
            val gaps = polls.zipWithNext { a, b -> b - a }
            assertTrue(gaps.take(4).all { it in 2000..2900 })
            assertTrue(gaps.subList(4, 10).all { it in 3000..3900 })
            assertTrue(gaps.subList(10, 15).all { it >= 5000 })
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }
}
