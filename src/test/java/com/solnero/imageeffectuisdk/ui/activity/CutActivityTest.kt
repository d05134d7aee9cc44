/*
 * Checks that CutActivity, started with the path of a small JPEG written to the cache, fuses that
 * face into a picture template and then starts PictureActivity with a photoUrl that begins with
 * http. Before the activity is built, ImageEffectModule has to be initialized and its result
 * repository readable, and the template and dress-up type have to be stored in DressUpData's
 * shared fields.
 */
package com.solnero.imageeffectuisdk.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import com.garsalix.teleprompter.server.LocalServerRule
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.entity.PicFaceFusionEntity
import com.solnero.imageeffectuisdk.R
import com.solnero.imageeffectuisdk.state.DressUpData
import java.io.File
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
import com.garsalix.teleprompter.tools.waitUntil

/** A face cut and fused into a picture template; the fused result opens on PictureActivity. */
@RunWith(RobolectricTestRunner::class)
class CutActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }


    @Test
    fun faceIsFusedIntoThePictureTemplate() {
        val app = RuntimeEnvironment.getApplication()
        ImageEffectModule.initialize(app, "test-device", "test-product")
        // The read sits inside runCatching, so the wait ends only once reading
        // getResultAtOssRepository stops throwing; the activity is built only after that.
        waitUntil(20) { runCatching { ImageEffectModule.getResultAtOssRepository }.isSuccess }
        val face = File(app.cacheDir, "face.jpg")
        face.outputStream().use {
            Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFCC9966.toInt()) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // Both process-wide fields are set before the activity is built, so they are already in
        // place when it starts.
        DressUpData.dressUpType = DressUpData.picDressUpType
        DressUpData.picEntity = PicFaceFusionEntity(1, "Face 1", "https://assets.imageeffect.example/static/blue.png", "ff1",
            "https://assets.imageeffect.example/static/blue.png", 0, 1, 1, 1700000001, "")
        val activity = Robolectric.buildActivity(CutActivity::class.java,
            Intent(app, CutActivity::class.java).putExtra("uri", face.path)).setup().get()
        activity.findViewById<android.view.View>(R.id.btn_right).performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue when it reads it, so the
        // intent is kept in next and not read a second time.
        waitUntil(30) { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(PictureActivity::class.java.name, next!!.component!!.className)
        assertTrue(next!!.getStringExtra("photoUrl")!!.startsWith("http"))
    }
}
