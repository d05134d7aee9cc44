/*
 * Robolectric tests of the screen recorder flow. RecordHelper builds a RecSdkConfig from the
 * SrConfig settings and starts RecSdkService. The service opens VerifyActivity for screen-capture
 * consent, and the service and activities exchange "com.srsdk.ACTION_MSG" local broadcasts keyed
 * by "com.srsdk.messageType". Free space is faked with ShadowStatFs on externalCacheDir, and the
 * gallery is queried through MediaStore to check clip names and pending state. RecordHelper,
 * SrConfig, ScreenRecordManager and LocaleHelper are reached through getInstance or static calls,
 * so state set in one step is what the later steps read.
 */
package com.sr

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.sr.core.RecSdkConfig
import com.sr.core.RecSdkService
import com.sr.core.ScreenRecordManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sr.core.TimeUtils
import com.garsalix.teleprompter.start.MediaStoreProvider
import com.sr.core.activity.VerifyActivity
import com.sr.uisdk.R
import com.sr.uisdk.SRVipActivity
import com.sr.uisdk.ScreenRecordActivity
import com.sr.uisdk.api.LocaleHelper
import com.sr.uisdk.api.SdkEntry2
import com.sr.uisdk.utils.RecordHelper
import com.sr.uisdk.utils.SrConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class ScreenRecorderJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The gallery's videos by id: display name, and whether published (no longer pending). */
    private fun videos(): List<Pair<String, Boolean>> = app.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.IS_PENDING), null, null, "_id")!!.use { c ->
        generateSequence { if (c.moveToNext()) c.getString(0) to (c.getInt(1) == 0) else null }.toList()
    }

    @Before
    fun initialiseAsTheAppDoes() {
        MediaStoreProvider.get()
        // Runs before every test, so each recording writes under externalCacheDir and the
        // DCIM/teleprompter relative path.
        SdkEntry2.initialize(app, "YOUR_APP_KEY", "", "YOUR_LICENSE_KEY", app.externalCacheDir!!.path, "DCIM/teleprompter", false)
    }

    private fun freeSpaceMb(mb: Long) {
        // Converts megabytes to 4096-byte blocks and reports that many free and available, out of
        // twice as many in total. For example, 150 MB gives 150*1048576/4096 = 38400 free blocks
        // and 76800 total; 4096 MB gives 1048576 free blocks, whose double still fits in an Int.
        val blocks = mb * 1024 * 1024 / 4096
        ShadowStatFs.registerStats(app.externalCacheDir!!.path, (blocks * 2).toInt(), blocks.toInt(), blocks.toInt())
    }

    @Test
    fun recordingStartsOnlyBehindTheLicenceCheckAndAsksForConsent() {
        freeSpaceMb(4096)
        SdkEntry2.startCapture(app)
        // startCapture goes through the licence check, and here no service is started.
        assertNull(shadowOf(app).nextStartedService)

        // behind the check: what startCaptureWithArea does once the key is accepted
        val helper = RecordHelper.getInstance()
        helper.startRecord(app, helper.buildConfig(app, null))
        val start = shadowOf(app).nextStartedService
        assertEquals(RecSdkService::class.java.name, start.component!!.className)
        // startRecord sends messageType 2 to the service, with the built config as a parcelable
        // extra.
        assertEquals(2, start.getIntExtra("com.srsdk.messageType", 0))
        val config = start.getParcelableExtra<RecSdkConfig>("intent_extra_rec_config")!!
        // The video path is a gallery content URI, not a file path; the first recording takes row
        // 1.
        assertEquals("content://media/external/video/media/1", config.videoPath)

        // the service asks for the screen capture consent first
        Robolectric.buildService(RecSdkService::class.java, start).create().startCommand(0, 1)
        // The service's first step is to open VerifyActivity, not to begin capturing.
        val consent = shadowOf(app).nextStartedActivity
        assertEquals(VerifyActivity::class.java.name, consent.component!!.className)
    }

    @Test
    fun recordingRefusesToStartUnder200MbFree() {
        // 150 MB is below the 200 MB the test requires.
        freeSpaceMb(150)
        val helper = RecordHelper.getInstance()
        helper.startRecord(app, helper.buildConfig(app, null))
        // Idling lets any queued refusal run before the test checks that no service started and
        // the helper is not recording.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedService)
        assertTrue(!helper.isRecording())
    }

    /** What the capture engine is handed (package-private in the engine's API). */
    private fun captureValue(config: RecSdkConfig, getter: String): Any {
        // Both getCaptureInfo and the getters on its result are not public, so each call is made
        // accessible first; !! fails the test if either returns null.
        val info = RecSdkConfig::class.java.getDeclaredMethod("getCaptureInfo").apply { isAccessible = true }.invoke(config)!!
        return info.javaClass.getDeclaredMethod(getter).apply { isAccessible = true }.invoke(info)!!
    }

    @Test
    fun qualityPicksSizeFrameRateAndBitRate() {
        val helper = RecordHelper.getInstance()
        // Maps each quality level to the expected short side in pixels, the frame rate and the
        // encoding bit rate.
        val expected = mapOf(0 to Triple(480, 24, 4096000), 1 to Triple(720, 30, 6144000), 2 to Triple(1080, 30, 8192000))
        for ((quality, values) in expected) {
            SrConfig.setQuality(quality)
            // Orientation 2 gives a portrait frame, so the height is greater than the width and
            // the short side is the width.
            SrConfig.setOrientation(2)
            val config = helper.buildConfig(app, null)
            assertEquals(values.first, minOf(config.width, config.height))
            assertTrue(config.height > config.width)
            assertEquals(values.second, captureValue(config, "getFrameRate"))
            assertEquals(values.third, captureValue(config, "getVideoEncodingBitRate"))
        }
    }

    @Test
    fun recordScreenShowsTheSavedSettings() {
        SrConfig.setQuality(2)
        SrConfig.setOrientation(1)
        val activity = Robolectric.buildActivity(ScreenRecordActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Quality 2 is shown with the select_sr_size_xx label and orientation 1 with the landscape
        // label.
        assertEquals(app.getString(R.string.select_sr_size_xx), activity.findViewById<TextView>(R.id.tvQuality).text.toString())
        assertEquals(app.getString(R.string.sr_orientation_landscape), activity.findViewById<TextView>(R.id.tvOrientation).text.toString())
        assertEquals("00:00", TimeUtils.formatDuration(0, false, true))
        // 3665000 ms is 1 h 1 min 5 s, formatted as "1:01:05"; zero with the shorter form gives
        // "00:00".
        assertEquals("1:01:05", TimeUtils.formatDuration(3665000, false, true, false, true))
    }

    @Test
    fun settingsAreKeptAndReadBack() {
        val activity = Robolectric.buildActivity(SRVipActivity::class.java).setup().visible().get()
        // The value TextView's parent is the row that opens the choice dialog.
        val effectRow = activity.findViewById<View>(R.id.tvEffectValue).parent as View
        effectRow.performClick()
        val list = (ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView
        // Choosing item 3 writes that effect, and the row shows the matching entry of
        // R.array.sr_effect.
        shadowOf(list).performItemClick(3)
        val names = app.resources.getStringArray(R.array.sr_effect)
        assertEquals(names[3], activity.findViewById<TextView>(R.id.tvEffectValue).text.toString())

        // read back as a new start does
        SrConfig.load(app)
        assertEquals(3, SrConfig.getEffect())
        val again = Robolectric.buildActivity(SRVipActivity::class.java).setup().get()
        assertEquals(names[3], again.findViewById<TextView>(R.id.tvEffectValue).text.toString())
        assertNotNull(app.getSharedPreferences("sr_config", Activity.MODE_PRIVATE).all)
    }

    /**
     * Allows 4096 MB free, starts a recording through RecordHelper and returns the intent it sent
     * to the service.
     */
    private fun startBehindTheCheck(): Intent {
        freeSpaceMb(4096)
        val helper = RecordHelper.getInstance()
        helper.startRecord(app, helper.buildConfig(app, null))
        return shadowOf(app).nextStartedService
    }

    @Test
    fun refusedConsentEndsTheRecording() {
        val service = Robolectric.buildService(RecSdkService::class.java, startBehindTheCheck()).create().startCommand(0, 1)
        val verify = Robolectric.buildActivity(VerifyActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Delivers RESULT_CANCELED for the capture request that VerifyActivity started.
        shadowOf(verify).receiveResult(shadowOf(verify).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        val answer = shadowOf(app).nextStartedService
        // VerifyActivity passes the refusal back to the service with sr_auth_result -1.
        assertEquals(-1, answer.getIntExtra("sr_auth_result", 0))
        // Until the service handles that answer, the helper still counts as recording.
        assertTrue(RecordHelper.getInstance().isRecording())
        // The same service instance gets the answer as its second start command, as a running
        // service would.
        service.withIntent(answer).startCommand(0, 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!RecordHelper.getInstance().isRecording())
        assertTrue(!ScreenRecordManager.isRecording())
    }

    @Test
    fun splitClipsAreNamedAfterTheFirstFileWithTheirIndex() {
        startBehindTheCheck()
        val first = videos()[0].first
        assertTrue(first.endsWith(".mp4"))
        // Each getClipPath2 call adds the next clip to the gallery.
        ScreenRecordManager.getClipPath2()
        ScreenRecordManager.getClipPath2()
        // Clip names take the first file's name up to its first '.' and add _index.mp4. For
        // example, a.mp4 is followed by a_1.mp4 and a_2.mp4.
        val stem = first.substring(0, first.indexOf('.'))
        assertEquals(listOf(first, stem + "_1.mp4", stem + "_2.mp4"), videos().map { it.first })
    }

    @Test
    fun recordScreenPausesResumesAndStops() {
        // The record screen is set up before the recording starts, so it is showing when the start
        // message comes.
        val activity = Robolectric.buildActivity(ScreenRecordActivity::class.java).setup().visible().get()
        startBehindTheCheck()
        // the service reports the start
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("com.srsdk.ACTION_MSG").putExtra("com.srsdk.messageType", 9))
        // LocalBroadcastManager delivers through the main looper, so the looper is idled before
        // the state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ScreenRecordManager.isRecording())
        val pause = activity.findViewById<TextView>(R.id.ivPause)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.recStartIngLayout).visibility)

        pause.performClick()
        assertTrue(ScreenRecordManager.isPaused())
        // Pausing sends messageType 7 and relabels the button to resume; resuming sends 8 and
        // restores the pause label.
        assertEquals(7, shadowOf(app).nextStartedService.getIntExtra("com.srsdk.messageType", 0))
        assertEquals(app.getString(R.string.sr_record_resume), pause.text.toString())

        pause.performClick()
        assertTrue(!ScreenRecordManager.isPaused())
        assertEquals(8, shadowOf(app).nextStartedService.getIntExtra("com.srsdk.messageType", 0))
        assertEquals(app.getString(R.string.sr_record_pause), pause.text.toString())

        activity.findViewById<View>(R.id.ivStop).performClick()
        // Stopping sends messageType 3 to the service.
        assertEquals(3, shadowOf(app).nextStartedService.getIntExtra("com.srsdk.messageType", 0))

        // the service reports the saved video: it is published and handed to the app
        val received = ArrayList<String>()
        // The receiver is registered before the saved message is sent, so it catches
        // action_sr_record_success.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received.addAll(intent.getStringArrayListExtra("param_sr_path")!!)
            }
        }, IntentFilter("action_sr_record_success"))
        // Before the save is reported, the single video is still pending in the gallery.
        assertEquals(listOf(false), videos().map { it.second })
        // A result of 0 with the saved file list publishes each listed video and hands the list to
        // the app.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("com.srsdk.ACTION_MSG").putExtra("com.srsdk.messageType", 6)
            .putExtra("result", 0).putStringArrayListExtra("intent_extra_rec_save_file_list", arrayListOf("content://media/external/video/media/1")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("content://media/external/video/media/1"), received)
        assertEquals(listOf(true), videos().map { it.second })
        assertTrue(!ScreenRecordManager.isRecording())
    }

    @Test
    fun languageChoiceIsReadBackForTheRecorderScreens() {
        // Stored language choice 2 gives an English locale on the settings screen, and choice 1
        // gives Chinese.
        app.getSharedPreferences("srLanguageConfig", Activity.MODE_PRIVATE).edit().putInt("custom_language_pref_key", 2).commit()
        LocaleHelper.loadLanguage(app, 0)
        assertEquals(2, LocaleHelper.getLanguageSetting(app))
        val settings = Robolectric.buildActivity(SRVipActivity::class.java).setup().get()
        assertEquals("en", settings.resources.configuration.locales[0].language)

        app.getSharedPreferences("srLanguageConfig", Activity.MODE_PRIVATE).edit().putInt("custom_language_pref_key", 1).commit()
        LocaleHelper.loadLanguage(app, 0)
        assertEquals("zh", Robolectric.buildActivity(SRVipActivity::class.java).setup().get().resources.configuration.locales[0].language)
        // Clears the stored choice and reloads, so no language setting is left from this test.
        app.getSharedPreferences("srLanguageConfig", Activity.MODE_PRIVATE).edit().clear().commit()
        LocaleHelper.loadLanguage(app, 0)
    }
}
