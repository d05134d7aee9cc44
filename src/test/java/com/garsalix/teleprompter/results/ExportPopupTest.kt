/*
 * Calls MySRReceiver.onReceive directly with the recording-success and screenshot-success actions.
 * After each call it reads the application's next started activity from its shadow. A recording
 * must open EditVideoSucceedActivity with the path and the RECRECORD function type, and a
 * screenshot must open EditImageSucceedActivity with its path.
 */
package com.garsalix.teleprompter.results

import android.content.Intent
import com.garsalix.teleprompter.EditImageSucceedActivity
import com.garsalix.teleprompter.EditVideoSucceedActivity
import com.garsalix.teleprompter.MyApplication
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.receiver.MySRReceiver
import com.garsalix.teleprompter.results.ResultsSupport.app
import com.garsalix.teleprompter.results.ResultsSupport.file
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A finished screen recording or screenshot (MySRReceiver → ExportResultPopup) opens its result screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ExportPopupTest {

    @Test
    fun aRecordingOpensTheVideoResultAndAScreenshotTheImageResult() {
        val video = file(app().cacheDir.path, "record.mp4").path
        // The recording action carries its paths as a string list under "param_sr_path"; this test
        // sends one.
        MySRReceiver().onReceive(app(), Intent("action_sr_record_success").putStringArrayListExtra("param_sr_path", arrayListOf(video)))
        val first = shadowOf(app()).nextStartedActivity
        assertEquals(EditVideoSucceedActivity::class.java.name, first.component!!.className)
        assertEquals(video, first.getStringExtra("videoPath"))
        assertEquals(FunctionType.RECRECORD, first.getSerializableExtra("functionType"))
        // The receiver starts the screen from the Application context, not an Activity, and
        // Android requires FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue(first.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        val shot = file(app().cacheDir.path, "shot.png").path
        // The screenshot action uses the same key but a single string, not a list.
        MySRReceiver().onReceive(app(), Intent("action_sr_shot_success").putExtra("param_sr_path", shot))
        val second = shadowOf(app()).nextStartedActivity
        assertEquals(EditImageSucceedActivity::class.java.name, second.component!!.className)
        assertEquals(shot, second.getStringExtra("imagePath"))
    }
}
