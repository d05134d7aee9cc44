/*
 * Runs the 3D photo screen against the local server. setUp does the same ProjectUtil and module
 * initialisation as the lip-sync test and waits for the OSS repository. The test encodes a
 * solid-colour 80×60 JPEG and starts the screen with its Uri and the zoom_in type. It waits up to
 * 60 s for the video view to get an https path, then saves and waits for a String on
 * FINISH_THREED_PHOTO.
 */
package com.module.duikouxing

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import com.garsalix.teleprompter.server.LocalServerRule
import com.jeremyliao.liveeventbus.LiveEventBus
import com.module.duikouxing.activity.ThreeDDetailPhotoActivity
import com.module.duikouxing.utils.ProjectUtil
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.util.DownloadFactory
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
import com.garsalix.teleprompter.tools.waitUntil

/** 3D photo: the photo and a model go to the 3d-photo task; the video is previewed, saved and posted to FINISH_THREED_PHOTO. */
@RunWith(RobolectricTestRunner::class)
class ThreeDDetailPhotoActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()


    @Before
    fun setUp() {
        ProjectUtil.application = app
        ProjectUtil.SAVE_PATH = File(app.filesDir, "works").apply { mkdirs() }.path
        DownloadFactory.init("YOUR_APP_ID", -5, "YOUR_APP_SECRET")
        ImageEffectModule.initialize(app, "YOUR_APP_ID", "YOUR_APP_SECRET")
        // Polled for up to 20 s, because the repository getter throws until initialisation
        // finishes.
        waitUntil(20) { runCatching { ImageEffectModule.getResultAtOssRepository }.isSuccess }
    }

    @Test
    fun photoBecomesASaved3dVideo() {
        val photo = File(app.cacheDir, "photo.jpg")
        // Compressing a generated bitmap at quality 90 gives a real JPEG without a fixture file.
        val bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF336699.toInt()) }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        var posted: Any? = null
        LiveEventBus.get<Any>(ProjectUtil.FINISH_THREED_PHOTO).observeForever { posted = it }

        val activity = Robolectric.buildActivity(ThreeDDetailPhotoActivity::class.java,
            Intent(app, ThreeDDetailPhotoActivity::class.java).putExtra("uri", Uri.fromFile(photo)).putExtra("type", "zoom_in"))
            .setup().get()
        // The video view's path stays null until the task result arrives.
        waitUntil(60) { shadowOf(activity.mVDB.video).videoPath != null }
        // The preview plays the result URL rather than a local file.
        assertTrue(shadowOf(activity.mVDB.video).videoPath.startsWith("https://"))

        Thread.sleep(600) // past the quick-click guard
        activity.mVDB.include.tvRight.performClick()
        waitUntil(30) { posted != null }
        assertNotNull(posted as? String)
    }
}
