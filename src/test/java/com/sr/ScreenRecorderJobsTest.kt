package com.sr

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.sr.core.RecSdkConfig
import com.sr.core.RecSdkService
import com.sr.core.TimeUtils
import com.sr.core.activity.VerifyActivity
import com.sr.uisdk.R
import com.sr.uisdk.SRVipActivity
import com.sr.uisdk.ScreenRecordActivity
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
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class ScreenRecorderJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The media library: every inserted row gets the next id. */
    class Media : ContentProvider() {
        private val next = AtomicInteger(1)
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, next.getAndIncrement().toString())
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Before
    fun initialiseAsTheAppDoes() {
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        SdkEntry2.initialize(app, "YOUR_APP_KEY", "", "YOUR_LICENSE_KEY", app.externalCacheDir!!.path, "DCIM/teleprompter", false)
    }

    private fun freeSpaceMb(mb: Long) {
        val blocks = mb * 1024 * 1024 / 4096
        ShadowStatFs.registerStats(app.externalCacheDir!!.path, (blocks * 2).toInt(), blocks.toInt(), blocks.toInt())
    }

    @Test
    fun recordingStartsOnlyBehindTheLicenceCheckAndAsksForConsent() {
        freeSpaceMb(4096)
        SdkEntry2.startCapture(app)
        assertNull(shadowOf(app).nextStartedService)

        // behind the check: what startCaptureWithArea does once the key is accepted
        val helper = RecordHelper.getInstance()
        helper.startRecord(app, helper.buildConfig(app, null))
        val start = shadowOf(app).nextStartedService
        assertEquals(RecSdkService::class.java.name, start.component!!.className)
        assertEquals(2, start.getIntExtra("com.srsdk.messageType", 0))
        val config = start.getParcelableExtra<RecSdkConfig>("intent_extra_rec_config")!!
        assertEquals("content://media/external/video/media/1", config.videoPath)

        // the service asks for the screen capture consent first
        Robolectric.buildService(RecSdkService::class.java, start).create().startCommand(0, 1)
        val consent = shadowOf(app).nextStartedActivity
        assertEquals(VerifyActivity::class.java.name, consent.component!!.className)
    }

    @Test
    fun recordingRefusesToStartUnder200MbFree() {
        freeSpaceMb(150)
        val helper = RecordHelper.getInstance()
        helper.startRecord(app, helper.buildConfig(app, null))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedService)
        assertTrue(!helper.isRecording())
    }

    /** What the capture engine is handed (package-private in the engine's API). */
    private fun captureValue(config: RecSdkConfig, getter: String): Any {
        val info = RecSdkConfig::class.java.getDeclaredMethod("getCaptureInfo").apply { isAccessible = true }.invoke(config)!!
        return info.javaClass.getDeclaredMethod(getter).apply { isAccessible = true }.invoke(info)!!
    }

    @Test
    fun qualityPicksSizeFrameRateAndBitRate() {
        val helper = RecordHelper.getInstance()
        val expected = mapOf(0 to Triple(480, 24, 4096000), 1 to Triple(720, 30, 6144000), 2 to Triple(1080, 30, 8192000))
        for ((quality, values) in expected) {
            SrConfig.setQuality(quality)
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
        assertEquals(app.getString(R.string.select_sr_size_xx), activity.findViewById<TextView>(R.id.tvQuality).text.toString())
        assertEquals(app.getString(R.string.sr_orientation_landscape), activity.findViewById<TextView>(R.id.tvOrientation).text.toString())
        assertEquals("00:00", TimeUtils.formatDuration(0, false, true))
        assertEquals("1:01:05", TimeUtils.formatDuration(3665, false, true, false, true))
    }

    @Test
    fun settingsAreKeptAndReadBack() {
        val activity = Robolectric.buildActivity(SRVipActivity::class.java).setup().visible().get()
        val effectRow = activity.findViewById<View>(R.id.tvEffectValue).parent as View
        effectRow.performClick()
        val list = (ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView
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
}
