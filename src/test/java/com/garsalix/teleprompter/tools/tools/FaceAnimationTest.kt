package com.garsalix.teleprompter.tools

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garsalix.teleprompter.EditVideoSucceedActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.activity.home.HandleActivity
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.server.LocalServerRule
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.util.DraftDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        waitFor(20000) { runCatching { ImageEffectModule.getResultAtOssRepository }.getOrNull() }
        val photo = File(app.cacheDir, "face.jpg")
        photo.outputStream().use {
            Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFCC8866.toInt()) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val activity = Robolectric.buildActivity(HandleActivity::class.java,
            Intent().putExtra("uri", photo.absolutePath)).setup().get()
        val next = activity.findViewById<TextView>(R.id.btn_right)
        assertTrue(!next.isEnabled)

        val grid = waitFor { activity.findViewById<RecyclerView>(com.solnero.imageeffectuisdk.R.id.rv_content)?.takeIf { it.childCount > 1 } }
        grid.getChildAt(1).performClick()
        assertTrue(next.isEnabled)
        next.performClick()
        waitFor(30000) { activity.findViewById<TextView>(com.lannovo.R.id.tv_title).text.takeIf { it == "视频导出" } }

        next.performClick()
        val shown = waitFor(20000) { shadowOf(activity).nextStartedActivity }
        assertEquals(EditVideoSucceedActivity::class.java.name, shown.component!!.className)
        assertEquals(FunctionType.IMAGEACTIVT, shown.getSerializableExtra("functionType"))
        val video = shown.getStringExtra("videoPath")!!
        assertTrue(File(video).length() > 0)
        val drafts = waitFor {
            val list = ArrayList<com.module.imageeffect.util.DraftBean>()
            Thread { list.addAll(DraftDatabase.createDatabase(app).dao().getDraftList()) }.apply { start(); join() }
            list.takeIf { it.isNotEmpty() }
        }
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
}
