/*
 * Opens the tutorial list (CourseOfTempromActivity), taps its entries and reads the next started
 * intent through ResultsSupport.started. The second test feeds that intent into CourseActivity,
 * then checks the URL its WebView loaded and that JavaScript is on. It finally calls fdVideoPlay
 * directly to see the video handed to an outside viewer. The @Config runs MyApplication, so the
 * app's own start-up code runs before each test.
 */
package com.garsalix.teleprompter.results

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.garsalix.teleprompter.CourseOfTempromActivity
import com.garsalix.teleprompter.CourseVideoActivity
import com.garsalix.teleprompter.MyApplication
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.activity.home.CourseActivity
import com.garsalix.teleprompter.results.ResultsSupport.started
import com.garsalix.teleprompter.results.ResultsSupport.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tutorials: the teleprompter course list opens its video and the usage course page, whose page plays its video. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CourseTest {

    @Test
    fun aCourseEntryOpensItsVideo() {
        val list = Robolectric.buildActivity(CourseOfTempromActivity::class.java).setup().get()
        tap(list.findViewById(R.id.rl_courseOpenVideo_camera))
        // The !! fails the test here when the tap started nothing, since started returns null
        // then.
        val intent: Intent = started(list)!!
        assertEquals(CourseVideoActivity::class.java.name, intent.component!!.className)
        // The keys "course_url" and "course_title" match the extras CourseVideoTest gives
        // CourseVideoActivity.
        assertEquals("https://media.example/static/prompt/video2.mp4", intent.getStringExtra("course_url"))
        assertEquals("拍摄模式", intent.getStringExtra("course_title"))
    }

    @Test
    fun theUsageCourseOpensFromTheTutorialsLoadsItsPageAndPlaysItsVideo() {
        val list = Robolectric.buildActivity(CourseOfTempromActivity::class.java).setup().get()
        tap(list.findViewById(R.id.tv_course_usage))
        val next = started(list)!!
        assertEquals(CourseActivity::class.java.name, next.component!!.className)
        // Building the page from the intent the list produced tests the real hand-over, not a
        // hand-made intent.
        val page = Robolectric.buildActivity(CourseActivity::class.java, next).setup().get()
        // Idling lets work posted during setup run, such as the page load, before lastLoadedUrl is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val web = page.findViewById<WebView>(R.id.web_course)
        // lastLoadedUrl is the shadow WebView's record of the latest loadUrl call.
        assertEquals("http://api.course.example/help/app/android_shuiyin_dashi/test.html", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        // Called directly; no page script runs in this test.
        page.fdVideoPlay("https://media.example/static/prompt/video1.mp4")
        val play = started(page)!!
        assertEquals(Intent.ACTION_VIEW, play.action)
        assertEquals("video/*", play.type)
    }
}
