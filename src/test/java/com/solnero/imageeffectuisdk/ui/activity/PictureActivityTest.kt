/*
 * Runs the age effect through ImageEffectModule on a locally written photo, then opens
 * PictureActivity with the returned url as photoUrl and taps btn_right. The activity has to finish
 * with RESULT_OK and an edit_result path under DCIM/imageEffect/works, and the file at that path
 * has to hold the same bytes as the photo. The effect has to succeed first, because its url is the
 * activity's only input; external storage is marked mounted just before the activity is built.
 */
package com.solnero.imageeffectuisdk.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import com.garsalix.teleprompter.server.LocalServerRule
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.callback.RequestCallback
import com.solnero.imageeffectuisdk.R
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import com.garsalix.teleprompter.tools.waitUntil

/** An age effect's picture shown on PictureActivity and saved to DCIM/imageEffect/works. */
@RunWith(RobolectricTestRunner::class)
class PictureActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }


    @Test
    fun ageEffectResultIsSavedToTheWorksFolder() {
        val app = RuntimeEnvironment.getApplication()
        ImageEffectModule.initialize(app, "test-device", "test-product")
        // The wait ends once getResultAtOssRepository can be read without throwing; the effect
        // request is sent only after that.
        waitUntil(20) { runCatching { ImageEffectModule.getResultAtOssRepository }.isSuccess }
        val photo = File(app.cacheDir, "age.jpg")
        photo.outputStream().use {
            Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF998877.toInt()) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        var url: String? = null
        var failure: String? = null
        // A single age value is passed in the array; only the success and failure callbacks record
        // anything.
        ImageEffectModule.ageChange(photo, arrayOf(60), object : RequestCallback {
            override fun onProgress(progress: Int) {}
            override fun onTaskProcessSucceed(result: String) { url = result }
            override fun onTaskProcessFailure(message: String) { failure = message }
            override fun onTaskProcessSucceedBase64(base64: String) {}
        })
        // Either callback ends the wait; the next assertion then prints the failure message if
        // there was one.
        waitUntil(20) { url != null || failure != null }
        assertEquals(null, failure)

        // From this point on, Robolectric reports external storage as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val controller = Robolectric.buildActivity(PictureActivity::class.java, Intent(app, PictureActivity::class.java).putExtra("photoUrl", url)).setup()
        val activity = controller.get()
        activity.findViewById<android.view.View>(R.id.btn_right).performClick()
        // The result code and intent are read only once the activity has started finishing.
        waitUntil(20) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = shadowOf(activity).resultIntent.getStringExtra("edit_result")!!
        assertTrue(saved, saved.contains("DCIM/imageEffect/works/"))
        // The saved file is compared byte for byte with the photo that was sent.
        assertArrayEquals(photo.readBytes(), File(saved).readBytes())
    }
}
