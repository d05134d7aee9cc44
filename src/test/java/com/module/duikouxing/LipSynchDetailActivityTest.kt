/*
 * Runs the lip-sync screen against the local server. setUp fills the ProjectUtil fields,
 * initialises the download and image-effect modules and waits until the module's OSS repository
 * can be read. The test writes a seeded random voice file, starts the screen with its path, taps
 * create and waits up to 60 s for the save button. It then saves and waits for a String on
 * FINISH_LIP_SYNCH.
 */
package com.module.duikouxing

import android.content.Intent
import android.os.Looper
import android.view.View
import com.garsalix.teleprompter.server.LocalServerRule
import com.jeremyliao.liveeventbus.LiveEventBus
import com.module.duikouxing.activity.LipSynchDetailActivity
import com.module.duikouxing.utils.ProjectUtil
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.util.DownloadFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.random.Random
import com.garsalix.teleprompter.tools.waitUntil

/** Lip-sync video: a material and a voice go to the server's lip-sync task; saving posts FINISH_LIP_SYNCH. */
@RunWith(RobolectricTestRunner::class)
class LipSynchDetailActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()


    @Before
    fun setUp() {
        // what ProjectUtil.initInscription sets up behind the refused VECore licence
        ProjectUtil.application = app
        ProjectUtil.SAVE_PATH = File(app.filesDir, "works").apply { mkdirs() }.path
        DownloadFactory.init("YOUR_APP_ID", -5, "YOUR_APP_SECRET")
        ImageEffectModule.initialize(app, "YOUR_APP_ID", "YOUR_APP_SECRET")
        // Reading getResultAtOssRepository throws until setup is done, so runCatching turns it
        // into a condition, polled for up to 20 s.
        waitUntil(20) { runCatching { ImageEffectModule.getResultAtOssRepository }.isSuccess }
    }

    @Test
    fun materialAndVoiceBecomeASavedVideo() {
        ProjectUtil.selectPhoto = false
        ProjectUtil.drawable = R.drawable.duikouxing_material_1
        // A fixed seed gives the same voice bytes on every run.
        val voice = File(app.cacheDir, "voice.mp3").apply { writeBytes(Random(7).nextBytes(4000)) }
        var posted: Any? = null
        // observeForever needs no lifecycle owner; posted keeps the last value sent.
        LiveEventBus.get<Any>(ProjectUtil.FINISH_LIP_SYNCH).observeForever { posted = it }

        val activity = Robolectric.buildActivity(LipSynchDetailActivity::class.java,
            Intent(app, LipSynchDetailActivity::class.java).putExtra("filepath", voice.path)).setup().get()
        activity.mVDB.tvCreate.performClick()
        // The save button becomes visible only once the video is made.
        waitUntil(60) { activity.mVDB.include.tvRight.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.mVDB.video.visibility)

        Thread.sleep(600) // past the quick-click guard
        activity.mVDB.include.tvRight.performClick()
        waitUntil(30) { posted != null }
        assertNotNull(posted as? String)
    }
}
