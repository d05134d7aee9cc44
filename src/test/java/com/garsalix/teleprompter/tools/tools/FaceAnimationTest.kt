/*
 * Runs the face animation flow of HandleActivity against the local server, then checks the two
 * video preview fragments of the image-effect UI SDK. The first test initialises
 * ImageEffectModule, writes a solid-colour JPEG, picks the second grid entry and waits for the
 * export title. It then checks the started EditVideoSucceedActivity, the written video and the
 * last draft row, that a repeated export is refused with a toast, and that processing again after
 * back exports anew. The preview tests make MediaPlayer report 90 s at size 0 x 0.
 */
package com.garsalix.teleprompter.tools

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garsalix.teleprompter.EditVideoSucceedActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.activity.home.HandleActivity
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.server.LocalServerRule
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.util.DraftDatabase
import com.solnero.imageeffectuisdk.ui.fragment.VideoPreviewFragment
import com.solnero.imageeffectuisdk.ui.fragment.dressup.DressUpVideoPreviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Face animation (HandleActivity): a photo sent to the AI task, the video downloaded, kept as a draft and shown. */
@RunWith(RobolectricTestRunner::class)
class FaceAnimationTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    @Test
    fun aPhotoBecomesAVideoThatIsKeptAndShown() {
        val app = RuntimeEnvironment.getApplication()
        ImageEffectModule.initialize(app, "test-device", "test-product")
        // runCatching turns an exception from the repository getter into null, so a module that is
        // not ready yet is treated the same as a missing value and the wait goes on.
        waitFor(20000) { runCatching { ImageEffectModule.getResultAtOssRepository }.getOrNull() }
        val photo = File(app.cacheDir, "face.jpg")
        photo.outputStream().use {
            Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFCC8866.toInt()) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val activity = Robolectric.buildActivity(HandleActivity::class.java,
            Intent().putExtra("uri", photo.absolutePath)).setup().get()
        val next = activity.findViewById<TextView>(R.id.btn_right)
        // The right-hand button stays disabled until an entry of the grid is tapped.
        assertTrue(!next.isEnabled)

        // The grid counts as loaded only when it has more than one child, because the test taps
        // the child at index 1.
        val grid = waitFor { activity.findViewById<RecyclerView>(com.solnero.imageeffectuisdk.R.id.rv_content)?.takeIf { it.childCount > 1 } }
        grid.getChildAt(1).performClick()
        assertTrue(next.isEnabled)
        next.performClick()
        // Waiting for the title 视频导出 lets the processing finish before the next tap.
        waitFor(30000) { activity.findViewById<TextView>(com.lannovo.R.id.tv_title).text.takeIf { it == "视频导出" } }

        next.performClick()
        val shown = waitFor(20000) { shadowOf(activity).nextStartedActivity }
        assertEquals(EditVideoSucceedActivity::class.java.name, shown.component!!.className)
        assertEquals(FunctionType.IMAGEACTIVT, shown.getSerializableExtra("functionType"))
        val video = shown.getStringExtra("videoPath")!!
        assertTrue(File(video).length() > 0)
        // The draft query runs on its own thread, which is joined before the list is checked, so
        // it never runs on the main looper's thread.
        val drafts = waitFor {
            val list = ArrayList<com.module.imageeffect.util.DraftBean>()
            Thread { list.addAll(DraftDatabase.createDatabase(app).dao().getDraftList()) }.apply { start(); join() }
            list.takeIf { it.isNotEmpty() }
        }
        // The last draft in the list must hold the path of the video that was just exported.
        assertEquals(video, drafts.last().path)

        // a second export is refused
        next.performClick()
        assertEquals("请勿重复保存", ShadowToast.getTextOfLatestToast())

        // back to the photo and processed again: the new result is exported
        activity.findViewById<View>(R.id.btn_back).performClick()
        next.performClick()
        waitFor(30000) { activity.findViewById<TextView>(com.lannovo.R.id.tv_title).text.takeIf { it == "视频导出" } }
        next.performClick()
        val again = waitFor(20000) { shadowOf(activity).nextStartedActivity }
        assertEquals(EditVideoSucceedActivity::class.java.name, again.component!!.className)
        assertTrue(File(again.getStringExtra("videoPath")!!).length() > 0)
    }

    @Test
    fun theResultPreviewPreparesAVideoWhoseSizeIsNotKnownYet() {
        // the player knows the length (90 s) but reports the size as 0 x 0
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(90000, 0) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The media info provider above ignores its argument, so this URL gets the same 90 s
        // length.
        val preview = VideoPreviewFragment.newInstance("https://cdn.example/result.mp4")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, preview).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val surface = preview.requireView().findViewById<SurfaceView>(com.solnero.imageeffectuisdk.R.id.surfaceView)
        // Robolectric's fake surface holder does not report creation by itself. The test calls
        // surfaceCreated on every registered callback, then idles the looper so that whatever they
        // posted runs before the end time is read.
        shadowOf(surface).fakeSurfaceHolder.let { holder -> holder.callbacks.forEach { it.surfaceCreated(holder) } }
        shadowOf(Looper.getMainLooper()).idle()
        // 90000 ms is 90 s, which is shown as hours, minutes and seconds: 00:01:30.
        assertEquals("00:01:30", preview.requireView().findViewById<TextView>(com.solnero.imageeffectuisdk.R.id.tv_end_time).text.toString())
    }

    @Test
    fun aPreviewRecreatedByTheSystemStillPreparesItsVideo() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(90000, 0) }
        val url = "https://cdn.example/result.mp4"
        // Both preview kinds go through the same steps. Each is added to a fresh host, the host is
        // recreated, and the single fragment in the new activity is the one checked.
        for (preview in listOf(VideoPreviewFragment.newInstance(url), DressUpVideoPreviewFragment.newInstance(url))) {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, preview).commitNow()
            // recreate() rebuilds the activity from saved state, so the fragment found here is a
            // new instance made by the fragment manager, not the preview that was added.
            val view = host.recreate().get().supportFragmentManager.fragments.single().requireView()
            val surface = view.findViewById<SurfaceView>(com.solnero.imageeffectuisdk.R.id.surfaceView)
            shadowOf(surface).fakeSurfaceHolder.let { holder -> holder.callbacks.forEach { it.surfaceCreated(holder) } }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("00:01:30", view.findViewById<TextView>(com.solnero.imageeffectuisdk.R.id.tv_end_time).text.toString())
        }
    }
}
