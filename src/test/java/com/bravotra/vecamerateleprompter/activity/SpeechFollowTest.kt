/*
 * Runs the camera screen's speech following end to end in a single test. RecorderActivity is
 * opened with a script, and a first tap on the AI button fetches and unpacks the recognition model
 * from the class-wide local server. A second tap switches following on, and recording then starts
 * with a scripted microphone and a scripted recogniser. The recogniser's native calls are replaced
 * by ShadowLibVosk for classes in org.vosk. VECore's private initialized flag is forced on for the
 * length of the test and is cleared again in finally, so later tests start from an uninitialised
 * VECore.
 */
package com.bravotra.vecamerateleprompter.activity

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.widget.TextView
import com.bravotra.vecamerateleprompter.AfterLicence
import com.bravotra.vecamerateleprompter.R
import com.bravotra.vecamerateleprompter.utils.StorageUtils
import com.elvivik.allcommon.dialog.DownloadProgressDialog
import com.garsalix.teleprompter.server.LocalServerRule
import com.garsalix.teleprompter.tools.settle
import com.garsalix.teleprompter.tools.waitFor
import com.vecore.VECore
import com.zaltevio.inscriptionuimodule.ShadowLibVosk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The script overlay's speech follow in the camera, as the scripts part opens it: the AI button
 * fetches the camera's own model zip (cdn.example, its password), then recording starts the
 * recogniser and the words heard colour the script as read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLibVosk::class], instrumentedPackages = ["org.vosk"])
class SpeechFollowTest {
    /**
     * One server serves every test in the class, and it is started before RecorderActivity asks it
     * for the model.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    @Test
    fun aiButtonFetchesTheModel_thenRecordingFollowsTheSpokenScript() {
        val app = RuntimeEnvironment.getApplication()
        AfterLicence.init(app)
        // The field is static, so null is passed as the receiver.
        val started = VECore::class.java.getDeclaredField("initialized").apply { isAccessible = true }
        started.setBoolean(null, true)
        try {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // The recorder checks free space before it records, so the videos directory is given
            // room first.
            ShadowStatFs.registerStats(StorageUtils.getVideosDir(), 100_000, 100_000, 100_000)
            val activity = Robolectric.buildActivity(RecorderActivity::class.java,
                Intent(app, RecorderActivity::class.java).putExtra("content", "Good evening, this is the news.")).setup().get()
            settle(1500)

            // first tap: the model is downloaded and unzipped with the camera's password
            activity.findViewById<android.view.View>(R.id.btn_ai).performClick()
            // waitFor keeps polling until its block returns non-null. The safe cast yields null
            // until the download dialog is the latest one.
            val dialog = waitFor { ShadowDialog.getLatestDialog() as? DownloadProgressDialog }
            // takeIf turns false into null, so polling continues until the dialog has closed.
            waitFor { (!dialog.isShowing).takeIf { it } }
            assertEquals("资源加载成功，请重新切换AI提词", ShadowToast.getTextOfLatestToast())
            // This file exists only once the zip has been unpacked into
            // filesDir/Model/model-en-us.
            assertEquals("--sample-frequency=16000\n", File(activity.filesDir, "Model/model-en-us/conf/model.conf").readText())

            // second tap: AI on; recording starts listening after the countdown
            activity.findViewById<android.view.View>(R.id.btn_ai).performClick()
            assertEquals(activity.getString(R.string.open_ai), ShadowToast.getTextOfLatestToast())
            // Each read waits 50 ms and reports the whole requested buffer as filled. The
            // recogniser thus gets a steady, paced stream of samples instead of a spinning loop.
            ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
                override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                    Thread.sleep(50)
                    return sizeInShorts
                }
            })
            // This queues the text the recogniser will report once it hears audio.
            ShadowLibVosk.heard.add("good evening")
            val record = activity.findViewById<android.view.View>(R.id.btnRecord)
            val now = SystemClock.uptimeMillis()
            // Raw touch events are used instead of performClick, so the button's own touch
            // handling starts the countdown.
            record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            record.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))

            // the words heard are coloured in the script
            val script = activity.findViewById<TextView>(R.id.script_content)
            // The block yields the end offset of the first colour span in the script, or null
            // while nothing is coloured yet. Polling stops at the first non-null value.
            val span = waitFor(15000) {
                (script.text as? Spanned)?.let { it.getSpans(0, it.length, ForegroundColorSpan::class.java).firstOrNull()?.let { s -> it.getSpanEnd(s) } }
            }
            // "Goodevening" has 11 characters, so the colour must reach at least 11 characters
            // into the script: past most of "Good evening", which has 12 with its space.
            assertTrue(span >= "Goodevening".length)
        } finally {
            // This runs even when an assertion fails, so the flag never leaks into other tests.
            started.setBoolean(null, false)
        }
    }
}
