/*
 * Robolectric tests of AI follow on the script board. The model download comes from a
 * LocalServerRule shared by the class, and ShadowLibVosk stands in for the org.vosk library. The
 * tests drive the permission explanation, the download dialog, the start countdown and
 * recognition. hearSilence gives ShadowAudioRecord input that arrives at real pace, and phrases
 * added to ShadowLibVosk.heard are then waited for in the highlighted text and the scroll
 * position. Each test opens a new script through openScript and ends by pausing, stopping and
 * destroying its controller.
 */
package com.zaltevio.inscriptionuimodule

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.elvivik.allcommon.dialog.DownloadProgressDialog
import com.garsalix.teleprompter.server.LocalServerRule
import com.garsalix.teleprompter.tools.waitFor
import com.zaltevio.inscriptionuimodule.activity.InscriptionDetailActivity
import com.zaltevio.inscriptionuimodule.db.LinesDatabase
import com.zaltevio.inscriptionuimodule.model.LinesBean
import com.zaltevio.inscriptionuimodule.suspension.SmartScrollView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * AI follow on the board: the Vosk model is fetched from the server (stubs/server), unzipped with
 * its password into filesDir/Model, opened, and speech recognised against the script moves the text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLibVosk::class], instrumentedPackages = ["org.vosk"])
class AiFollowTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    @Before
    fun setUp() = initScripts()

    @Test
    fun aiTapDownloadsAndUnzipsTheModel_thenSpeechHighlightsAndScrollsTheText() {
        val app = RuntimeEnvironment.getApplication()
        // 300 repeated lines make the script long enough to scroll.
        val controller = openScript("一段很长的台词。\n".repeat(300))
        val activity = controller.get()
        idle()
        fun <T : View> v(id: Int) = activity.findViewById<T>(id)

        // AI tapped: the permission explanation, then the system request for microphone and storage
        click(v(R.id.ai_icon))
        // Confirming the explanation dialog leads to the system permission request.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_open))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Robolectric does not answer permission requests by itself, so the grant is delivered to
        // the activity directly.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        // the download dialog runs to 100%, then the zip is unzipped into the model folder and removed
        val dialog = waitFor { ShadowDialog.getLatestDialog() as? DownloadProgressDialog }
        // Waits until the download dialog has both appeared and been dismissed.
        waitFor { (!dialog.isShowing).takeIf { it } }
        assertEquals(100, dialog.findViewById<ProgressBar>(com.elvivik.allcommon.R.id.pb_progress).progress)
        assertEquals("资源加载成功，请重新切换AI提词", ShadowToast.getTextOfLatestToast())
        assertTrue(File(activity.filesDir, "Model/model-en-us/am/final.mdl").isFile)
        // After unzipping, the model is under filesDir/Model, and the downloaded zip is removed
        // from Downloads.
        assertFalse(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "model-en-us.zip").exists())

        // AI switched on with the model loaded; start: after the countdown the microphone is heard
        click(v(R.id.ai_icon))
        assertEquals(activity.getString(R.string.open_ai), ShadowToast.getTextOfLatestToast())
        // The microphone source must be in place before start, as recording begins after the
        // countdown.
        hearSilence()
        ShadowLibVosk.heard.add("一段 很长 的 台词")
        click(v(R.id.iv_start))
        // Lets the start countdown pass before checking that the text is moving.
        idle(3000)
        assertTrue(activity.isMoving.value!!)

        // the recognised words are highlighted in the script and the text follows them
        val textTwo = v<TextView>(R.id.text_two)
        // The recognised words are matched with their spaces removed, so the four heard tokens
        // become the seven-character phrase.
        waitFor { textTwo.text.toString().takeIf { it == "一段很长的台词" } }
        val spans = (v<TextView>(R.id.text_one).text as android.text.Spanned)
            .let { it.getSpans(0, it.length, ForegroundColorSpan::class.java) }
        // The script gets exactly one highlight span.
        assertEquals(1, spans.size)
        val scroll = v<SmartScrollView>(R.id.scroll_view)
        // the smooth scroll advances when a frame is drawn: step it as drawing would
        waitFor { scroll.computeScroll(); scroll.scrollY.takeIf { it > 0 } }

        // Tearing down the activity ends the recording loop it started.
        controller.pause().stop().destroy()
    }

    @Test
    fun aSecondRecognisedPhraseIsHighlightedFromWhereTheFirstEnded() {
        val app = RuntimeEnvironment.getApplication()
        // An empty final.mdl already in place means no download is offered, and the first AI tap
        // turns AI on.
        File(app.filesDir, "Model/model-en-us/am").mkdirs()
        File(app.filesDir, "Model/model-en-us/am/final.mdl").writeText("")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val controller = openScript("一段很长的台词。\n".repeat(300))
        val activity = controller.get()
        idle()
        click(activity.findViewById(R.id.ai_icon))
        assertEquals(activity.getString(R.string.open_ai), ShadowToast.getTextOfLatestToast())
        hearSilence()
        ShadowLibVosk.heard.add("一段 很长 的 台词")
        click(activity.findViewById(R.id.iv_start))
        idle(3000)
        val textTwo = activity.findViewById<TextView>(R.id.text_two)
        waitFor { textTwo.text.toString().takeIf { it == "一段很长的台词" } }

        ShadowLibVosk.heard.add("一段 很长 的 台词")
        // A second match makes text_two longer than the 7-character phrase.
        val both = waitFor { textTwo.text.toString().takeIf { it.length > 7 } }
        controller.pause().stop().destroy()
        // The second highlight runs on from the end of the first, so the text starts with the
        // whole first line, its "。" and newline included.
        assertTrue(both, both.startsWith("一段很长的台词。\n一段很长的"))
    }

    @Test
    fun anInterruptedPermissionRequestStartsNothing() {
        val controller = openScript("台词")
        val activity = controller.get()
        idle()
        click(activity.findViewById(R.id.ai_icon))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_open))
        val request = shadowOf(activity).lastRequestedPermission
        // the system hands back empty results when the request is interrupted
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(), IntArray(0))
        idle()
        val latest = ShadowDialog.getLatestDialog()
        controller.pause().stop().destroy()
        // With no grant, no download dialog is shown.
        assertFalse(latest is DownloadProgressDialog)
    }

    /** The board of a new script with [text]. */
    private fun openScript(text: String): ActivityController<InscriptionDetailActivity> {
        val app = RuntimeEnvironment.getApplication()
        // insertLine returns the new row id as a Long, which is narrowed for the "id" extra the
        // activity reads.
        val id = LinesDatabase.getDatabase(app).linesBeanDao.insertLine(LinesBean.getLinesBean("t", text)).toInt()
        return Robolectric.buildActivity(
            InscriptionDetailActivity::class.java,
            Intent(app, InscriptionDetailActivity::class.java).putExtra("id", id)
        ).setup()
    }

    /** The microphone delivers silence in real time. */
    private fun hearSilence() {
        // Each read waits 50 ms and reports the full requested count as read, without writing to
        // the buffer.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                Thread.sleep(50)
                return sizeInShorts
            }
        })
    }
}
