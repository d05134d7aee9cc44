/*
 * Opens screens of the multi-track editing SDK under Robolectric and checks what they show or
 * report. The live room is reached from the Tools tab and also started alone; the recorder and
 * mask fragments run inside FragmentHostActivity, and one template row is bound by hand. A screen
 * started alone skips the app's startup, so its test first sets up what it needs, such as the UI
 * configuration built by DalriVioInitializer. The fragment tests read the host's text, where
 * listener calls appear as lines marked [result]. Reflection reaches private members: the SDK's
 * initialized flag, the initializer's configuration builder and the mask fragment's media object.
 */
package com.pelvovik

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.garsalix.teleprompter.MainActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.dalrivio.DalriVioInitializer
import com.garsalix.teleprompter.server.LocalServerRule
import com.garsalix.teleprompter.start.AppHost
import com.garsalix.teleprompter.start.FragmentHostActivity
import com.garsalix.teleprompter.tools.waitFor
import com.hd.rectificationlib.dialog.PolicyPreferences
import com.pelvovik.adapter.TemplateDetailAdapter
import com.pelvovik.api.SdkEntryVEMulti
import com.pelvovik.demo.live.LiveRoomActivity
import com.pelvovik.demo.live.LiveRoomViewModel
import com.pelvovik.fragment.edit.MaskFragment
import com.pelvovik.fragment.recorder.RecorderFragment
import com.pelvovik.manager.UIConfigurationVEMulti
import com.solnero.imagefilterui.bean.template.TemplateShowInfo
import com.vecore.models.MediaObject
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
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The multi-track SDK's screens the first commit has parts of: the live room, the camera menu, the mask menu, the template pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the live room's background is read from its pixels
class SdkScreensTest {
    /**
     * One local server wraps the whole class.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun liveRoom_fromTheToolsTab_itsCutoutMenuTurnsTheGreenScreenOn() {
        PolicyPreferences.getInstance(app).setAgreed(true)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The editing SDK's stand-in refuses its licence; the tool is tried behind that check.
        com.dalrivio.api.BaseSdkEntry::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, true)
        val host = AppHost()
        host.start(Intent(app, MainActivity::class.java))
        // The block is repeated, settling 200 ms each time, until iv_close is found.
        waitFor { host.settle(200); host.findId("iv_close") } // the startup offer, closed as a user does
        host.tap("#iv_close")
        host.tap("#rb_tool")
        // The tool is tapped by its label, the app's vir_room string.
        host.tap(app.getString(R.string.vir_room))
        val room = host.activity as LiveRoomActivity
        host.tap("#menu_segment")
        host.tap("#btn_green_screen")
        host.tap("#iv_sure")
        // The flag is read from the room's own ViewModel, so it shows the choice confirmed with
        // iv_sure. The missing rgMenu afterwards is also asserted.
        assertTrue(ViewModelProvider(room as FragmentActivity).get(LiveRoomViewModel::class.java).isGreenScreen)
        assertNull(host.findId("rgMenu"))
    }

    @Test
    fun liveRoom_showsTheCutoutModeOn_andTheLastPickedStickerAsItsBackground() {
        // What initSdks hands the SDK once its licence passes: the stand-in refuses it, so the test hands it over.
        val ui = DalriVioInitializer::class.java.getDeclaredMethod("buildUiConfigurationVEMulti").apply { isAccessible = true }.invoke(null)
        // invoke(null) works because the builder is static; its configuration is handed to the SDK
        // before the room starts.
        SdkEntryVEMulti.getSdkService().initConfiguration(null, ui as UIConfigurationVEMulti, null)
        val host = AppHost()
        host.start(Intent(app, LiveRoomActivity::class.java))
        host.tap("#menu_segment")
        // Opening the cutout menu shows the AI mode already checked.
        assertTrue((host.findId("btn_ai") as RadioButton).isChecked)
        host.tap("#iv_sure")
        host.tap("#menu_background")
        val content = host.activity!!.findViewById<ViewGroup>(android.R.id.content)
        // The background is the first child of the content root's first child.
        val background = (content.getChildAt(0) as ViewGroup).getChildAt(0) as ImageView
        // Reads the pixel at (2, 2) and checks one channel above 200; a drawable that is not a
        // bitmap counts as false.
        fun shows(color: (Int) -> Int) = (background.drawable as? BitmapDrawable)?.bitmap?.let { color(it.getPixel(2, 2)) > 200 } == true
        // Settles up to 20 times, 500 ms each, and skips settling once done holds. It never fails
        // by itself, so the assertions after it decide.
        fun until(done: () -> Boolean) = repeat(20) { if (!done()) host.settle(500) }
        until { host.findText("红色贴纸") != null }
        host.tap("红色贴纸")
        until { shows(Color::red) }
        assertTrue(shows(Color::red))
        host.tap("蓝色贴纸")
        until { shows(Color::blue) }
        // After the blue pick the red channel must drop, so the new sticker replaced the old
        // background.
        assertTrue(shows(Color::blue) && !shows(Color::red))
    }

    @Test
    fun cameraMenu_inTheFragmentHost_tellsItsScreenTheCountdownAndTheSpeeds() {
        val host = AppHost()
        host.start(FragmentHostActivity.intent("com.pelvovik.fragment.recorder.RecorderFragment"))
        // Each tap's screen text is added to one string, so a listener line shown after any tap is
        // kept.
        val shown = listOf("#menu_delay", "视频", "#menu_speed", "2x", "1x").joinToString("") { host.tap(it); host.text() }
        // The joined text is the assertion message, so a failure prints what the screen showed.
        assertTrue(shown, listOf("onDelay(3)", "onSpeed(2.0)", "onSpeed(1.0)").all { "[result] RecorderMenuListener.$it" in shown })
    }

    @Test
    fun cameraMenu_afterItsLastSavedFileIsDeleted_showsNoFileListAfterRecording() {
        val host = AppHost()
        host.start(FragmentHostActivity.intent("com.pelvovik.fragment.recorder.RecorderFragment"))
        // single() also checks that the host holds exactly one fragment.
        val recorder = (host.activity as FragmentActivity).supportFragmentManager.fragments.single() as RecorderFragment
        // One file saved, then the list emptied, then one recording started and stopped; the file
        // list must stay hidden with nothing left.
        recorder.setSaveFile(arrayListOf(File(app.cacheDir, "a.jpg").path))
        recorder.setSaveFile(arrayListOf())
        recorder.setRecorderUI(true)
        recorder.setRecorderUI(false)
        assertEquals(View.GONE, host.activity!!.findViewById<View>(com.pelvovik.R.id.rv_file).visibility)
    }

    @Test
    fun templateDetail_aBoundRowShowsItsShareButton() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Bound by hand in a plain FragmentActivity with one empty TemplateShowInfo, view type 0
        // and position 0.
        val adapter = TemplateDetailAdapter(activity, Glide.with(activity))
        adapter.addStyles(arrayListOf(TemplateShowInfo()))
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(com.pelvovik.R.id.btn_share).visibility)
    }

    @Test
    fun maskMenu_inTheFragmentHost_invertsTheMediaMask() {
        val picture = File(app.cacheDir, "a.jpg").apply {
            outputStream().use { Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val host = AppHost()
        // The fragment's class name with a query-style argument that sets mMediaObject to the
        // picture's path.
        host.start(FragmentHostActivity.intent("com.pelvovik.fragment.edit.MaskFragment?mMediaObject=${picture.path}"))
        val mask = (host.activity as FragmentActivity).supportFragmentManager.fragments.single() as MaskFragment
        // Reflection reads the private media object the fragment holds for that path.
        val media = MaskFragment::class.java.getDeclaredField("mMediaObject").apply { isAccessible = true }.get(mask) as MediaObject
        host.tap("#btnApplyAll")
        assertTrue(media.maskObject.isInvert)
        host.tap("#btnSure")
        // After btnSure the host's container must be empty and onSure(false) must be reported.
        assertEquals(0, (host.activity as FragmentHostActivity).container.childCount)
        assertTrue(host.text().contains("[result] VideoHandlerListener.onSure(false)"))
    }
}
