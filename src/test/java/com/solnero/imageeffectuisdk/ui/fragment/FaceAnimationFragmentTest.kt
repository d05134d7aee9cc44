/*
 * Hosts FaceAnimationFragment for a locally written photo in a bare FragmentActivity, waits for
 * its grid to show three type items and clicks the second. The listener must then have received
 * DynamicType.OnlyYou. The test passes that type to processDynamicPhoto and expects an https video
 * url. ImageEffectModule is initialized and its repository is readable before the photo is written
 * and the fragment is hosted. The listener is set before the fragment is committed.
 */
package com.solnero.imageeffectuisdk.ui.fragment

import android.graphics.Bitmap
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garsalix.teleprompter.server.LocalServerRule
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.service.DynamicType
import com.solnero.imageeffectuisdk.R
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

/** Face animation: a type picked in the grid, the cropped face sent, the video url handed on. */
@RunWith(RobolectricTestRunner::class)
class FaceAnimationFragmentTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }


    @Test
    fun pickedTypeTurnsTheFaceIntoAVideo() {
        ImageEffectModule.initialize(RuntimeEnvironment.getApplication(), "test-device", "test-product")
        waitUntil(20) { runCatching { ImageEffectModule.getResultAtOssRepository }.isSuccess }
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "portrait.jpg")
        photo.outputStream().use {
            Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFCC8866.toInt()) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }

        var selected: DynamicType? = null
        var video: String? = null
        var failure: String? = null
        val fragment = FaceAnimationFragment.newInstance(photo.absolutePath)
        // The three callbacks only store values in the locals that the waits below poll.
        fragment.setOnTaskProcessListener(object : FaceAnimationFragment.TaskProcessListener {
            override fun onTypeSelected(type: DynamicType) { selected = type }
            override fun onTaskProcessFailure2(message: String) { failure = message }
            override fun onTaskProcessSucceed2(url: String) { video = url }
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.rv_content)
        // Waits until the grid has laid out three children, so index 1 is the second type.
        waitUntil(10) { grid.childCount == 3 }
        grid.getChildAt(1).performClick()
        // The click by itself reports the chosen type; processing is started separately below.
        assertEquals(DynamicType.OnlyYou, selected)

        // Processing is called directly, with the type that the click reported.
        fragment.processDynamicPhoto(selected!!)
        waitUntil(30) { video != null || failure != null }
        assertEquals(null, failure)
        assertTrue(video!!.startsWith("https://"))
    }
}
