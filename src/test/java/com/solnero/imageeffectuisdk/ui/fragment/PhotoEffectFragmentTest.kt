/*
 * Covers picture effect fragments hosted in bare activities. PhotoEffectFragment with PHOTOCLEAR
 * must send its loaded photo and report an https url. AgeFragment and AlgoFragment, each given the
 * photo, must show it in iv_origin, and the age fragment must report a result without any tap.
 * When built with no picture, tapping an effect must open no dialog, and
 * LosslessZoomResultFragment must show no drawable. The hosted() helper places each fragment in a
 * fresh activity of its own.
 */
package com.solnero.imageeffectuisdk.ui.fragment

import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garsalix.teleprompter.server.LocalServerRule
import com.garsalix.teleprompter.tools.waitUntil
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.service.EffectType
import com.solnero.imageeffectuisdk.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The picture effect fragments that no screen hosts: a photo effect's loaded picture sent to its
 * effect and the result url handed on; the algorithm, age and zoom result fragments with no picture.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoEffectFragmentTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    @Test
    fun theLoadedPictureGoesToItsEffect() {
        ImageEffectModule.initialize(RuntimeEnvironment.getApplication(), "test-device", "test-product")
        waitUntil(20) { runCatching { ImageEffectModule.getResultAtOssRepository }.isSuccess }
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "blurred.jpg")
        photo.outputStream().use {
            Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF6688AA.toInt()) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }

        var url: String? = null
        var failure: String? = null
        // The listener is passed through newInstance; its success and failure callbacks only
        // record into the locals.
        val fragment = PhotoEffectFragment.newInstance(photo.absolutePath, EffectType.PHOTOCLEAR, object : PhotoEffectFragment.TaskProcessListener {
            override fun onFailure(error: String) { failure = error }
            override fun onSuccess(result: String) { url = result }
            override fun onSuccessBase64(base64: String) {}
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        waitUntil(30) { url != null || failure != null }
        assertEquals(null, failure)
        assertTrue(url!!.startsWith("https://"))

        // the age and algorithm screens show the picture they are given; the first age is sent at once
        var aged: String? = null
        // onError writes into aged as well, so only the startsWith check below tells a url apart
        // from an error message.
        val age = AgeFragment.newInstance(photo.absolutePath, EffectType.AGED, object : AgeFragment.OnAgeProcessListener {
            override fun onSuccess(url: String) { aged = url }
            override fun onError(msg: String) { aged = msg }
        })
        val algo = AlgoFragment.newInstance(photo.absolutePath, object : AlgoFragment.TaskProcessListener {
            override fun onSuccess(imgUrl: String) {}
            override fun onFailure(msg: String) {}
        })
        // Each fragment is hosted in a new activity of its own and then waits until its original
        // picture has a drawable.
        for (given in listOf(age, algo)) {
            val origin = hosted(given).requireView().findViewById<ImageView>(R.id.iv_origin)
            waitUntil(30) { origin.drawable != null }
        }
        waitUntil(30) { aged != null }
        assertTrue(aged!!.startsWith("https://"))
    }

    /**
     * Builds a fresh activity on every call, commits the fragment synchronously, and idles the
     * main looper so posted work runs before returning. It returns the same instance typed as T,
     * so callers keep the concrete type.
     */
    private fun <T : androidx.fragment.app.Fragment> hosted(fragment: T): T {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun effectTappedBeforeAnyPictureLoadedSendsNothing() {
        // an algorithm, and an age other than the first (chosen already)
        for ((fragment, item) in listOf(AlgoFragment() to 0, AgeFragment() to 1)) {
            val items = hosted(fragment).requireView().findViewById<RecyclerView>(R.id.recycler)
            // findViewHolderForAdapterPosition only finds items that are laid out, and the !!
            // fails the test if the item is not.
            items.findViewHolderForAdapterPosition(item)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The latest dialog stays set across the loop, so null in the second round also shows
            // that the first round opened no dialog.
            assertNull(ShadowDialog.getLatestDialog())
        }
    }

    @Test
    fun zoomResultWithNoPictureShowsNothing() {
        // Built with no arguments, so the fragment is given no picture.
        val result = hosted(LosslessZoomResultFragment())
        assertNull(result.requireView().findViewById<ImageView>(R.id.iv_result).drawable)
    }
}
