/*
 * Drives the link-extraction screen end to end against the local server. The lazy activity opens
 * the Tools fragment in a bare host, clicks its extraction entry and builds whatever activity that
 * click started, so each test reaches the screen the way a user does. extract fills the URL field
 * and taps extract, and waitFor pumps the main looper until a network result shows up. One test
 * follows a download into EditVideoSucceedActivity; the other covers a failed link, text with no
 * link and the help dialog.
 */
package com.garsalix.teleprompter.tools

import android.app.Dialog
import android.widget.EditText
import android.view.View
import com.garsalix.teleprompter.EditVideoSucceedActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.VideoExtractActivity
import com.garsalix.teleprompter.fragment.ToolFragment
import androidx.fragment.app.FragmentActivity
import com.garsalix.teleprompter.server.LocalServerRule
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Link extraction (VideoExtractActivity, from the Tools tab): a share text sent to the server, the video downloaded and shown; a link with no video; the help dialog. */
@RunWith(RobolectricTestRunner::class)
class VideoExtractTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    /**
     * Built on first use, so online() runs before the screen starts; commitNow adds the fragment
     * synchronously so its view exists for the click.
     */
    private val activity by lazy {
        online()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tools = ToolFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tools).commitNow()
        tools.requireView().findViewById<View>(R.id.tv_video_extract).performClick()
        val next = shadowOf(host).nextStartedActivity
        // Fails here if the Tools entry launched some other screen, before that intent is reused
        // to build it.
        assertEquals(VideoExtractActivity::class.java.name, next.component!!.className)
        Robolectric.buildActivity(VideoExtractActivity::class.java, next).setup().get()
    }

    private fun extract(text: String) {
        activity.findViewById<EditText>(R.id.et_extract_url).setText(text)
        activity.findViewById<View>(R.id.tv_extract).performClick()
    }

    @Test
    fun aSharedVideoIsDownloadedAndShown() {
        // The link sits inside other words, as in a share text, so the screen must pick it out.
        extract("看看这个 https://media.example/static/tone-low.wav 复制此链接")
        val next = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(EditVideoSucceedActivity::class.java.name, next.component!!.className)
        val saved = File(next.getStringExtra("videoPath")!!)
        assertTrue(saved.name.endsWith(".mp4"))
        // Though named .mp4, the saved file must match the served file byte for byte.
        assertArrayEquals(File("stubs/server/data/files/static/tone-low.wav").readBytes(), saved.readBytes())
    }

    @Test
    fun aLinkWithNoVideoTellsTheFailureAndTheHelpOpens() {
        extract("https://media.example/static/none.mp4")
        // Waits for the failure toast in particular, not just any toast, before checking that no
        // result screen was started.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == activity.getString(R.string.extract_failure) } }
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // Checked without waiting: text with no link toasts at once.
        extract("no link here")
        assertEquals(activity.getString(R.string.please_write_url), ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.right_image).performClick()
        val help: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(help.isShowing)
        help.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(!help.isShowing)
    }
}
