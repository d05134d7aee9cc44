package com.garsalix.teleprompter.dressup

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.SurfaceView
import android.widget.TextView
import com.garsalix.teleprompter.EditImageSucceedActivity
import com.garsalix.teleprompter.EditVideoSucceedActivity
import com.garsalix.teleprompter.MainActivity
import com.garsalix.teleprompter.activity.home.HandleActivity
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.server.LocalServerRule
import com.garsalix.teleprompter.start.AppHost
import com.garsalix.teleprompter.start.Gallery
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.adpter.ToolkitActivityHelper
import androidx.recyclerview.widget.RecyclerView
import com.garsalix.teleprompter.viewmodel.HomeViewModel
import com.bravotra.videoframeenhanceuimodule.activity.VideoEditActivity
import com.module.duikouxing.activity.ChooseMaterialActivity
import com.module.duikouxing.activity.ChoosePhotoActivity
import com.module.duikouxing.utils.ProjectUtil
import com.garsalix.teleprompter.tools.waitFor
import com.hd.rectificationlib.dialog.PolicyPreferences
import com.bravotra.puzzcommon.PuzzlePhotoActivity
import com.solnero.imageeffectuisdk.state.DressUpData
import com.solnero.imageeffectuisdk.ui.activity.AlbumActivity
import com.solnero.imageeffectuisdk.ui.activity.CameraActivity
import com.solnero.imageeffectuisdk.ui.activity.CutActivity
import com.solnero.imageeffectuisdk.ui.activity.DressUpActivity
import com.solnero.imageeffectuisdk.ui.activity.PicMakeDressUpActivity
import com.solnero.imageeffectuisdk.ui.activity.PictureActivity
import com.solnero.imageeffectuisdk.ui.activity.VideoActivity
import com.solnero.imageeffectuisdk.ui.activity.VideoMakeDressUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/**
 * The dress-up and face animation jobs from the app's start: Home's AI dress-up, a picture or a
 * video template, a face from the album, the fusion, the result saved and shown; the Tools tab's
 * "照片动起来" to its effect screen.
 */
@RunWith(RobolectricTestRunner::class)
class DressUpRouteTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val host = AppHost()

    @Before
    fun start() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // the device plays every video: one second long
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val face = File(app.cacheDir, "face.jpg")
        face.outputStream().use {
            Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFCC9966.toInt()) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        Gallery.put(face)
        // a later launch: consent given before
        PolicyPreferences.getInstance(app).setAgreed(true)
        host.launch()
        reach<MainActivity>(20000)
        // the startup offer over Home takes the taps until it is closed
        waitFor { host.settle(200); host.findId("iv_close") }
        host.tap("#iv_close")
    }

    private inline fun <reified T : Activity> reach(millis: Long = 15000): T = waitFor(millis) {
        host.settle(200)
        host.activity as? T
    }

    /** The activity [from] finished with a result: the host hands it to [to], which started it for a result. */
    private fun deliver(from: Activity, to: Activity) {
        assertTrue(from.isFinishing)
        host.settle()
    }

    /** From the template's page: "Make", the album, the face, the fusion, the result saved; its path comes back to Home. */
    private fun makeWithAFaceFromTheAlbum(main: MainActivity, dressUp: DressUpActivity, page: Activity, result: Class<out Activity>): Intent {
        host.tap("#tv_make")
        host.tap("#album")
        val album = reach<AlbumActivity>()
        waitFor { host.settle(200); host.findId("photo") }
        host.tap("#photo")
        val cut = reach<CutActivity>()
        host.tap("#btn_right")
        val shown = waitFor(40000) { host.settle(200); host.activity?.takeIf { result.isInstance(it) } }
        // the device gives a video preview its surface (Robolectric makes none): the video prepared, its loading dialog goes
        shown.findViewById<SurfaceView>(com.solnero.imageeffectuisdk.R.id.surfaceView)?.let { shadowOf(it).fakeSurfaceHolder }
            ?.let { holder -> holder.callbacks.forEach { it.surfaceCreated(holder) }; host.settle() }
        host.tap("#btn_right")
        waitFor(20000) { host.settle(200); shown.isFinishing.takeIf { it } }
        deliver(shown, cut)
        deliver(cut, album)
        deliver(album, page)
        deliver(page, dressUp)
        deliver(dressUp, main)
        return waitFor { host.settle(200); host.activity?.takeIf { it !is MainActivity }?.intent }
    }

    @Test
    fun aPictureTemplateFromHomeIsFusedSavedAndShown() {
        val main = host.activity as MainActivity
        host.tap("#dtv_ai_change")
        val dressUp = reach<DressUpActivity>()
        waitFor { host.settle(200); host.findText("Face 1") }
        host.tap("Face 1")
        val page = reach<PicMakeDressUpActivity>()
        assertEquals("Faces 1", page.intent.getStringExtra("title"))

        val shown = makeWithAFaceFromTheAlbum(main, dressUp, page, PictureActivity::class.java)
        assertEquals(EditImageSucceedActivity::class.java.name, shown.component!!.className)
        assertEquals(FunctionType.AICHANGE, shown.getSerializableExtra("functionType"))
        val saved = shown.getStringExtra("imagePath")!!
        assertTrue(saved, saved.contains("DCIM/imageEffect/works/") && File(saved).length() > 0)
    }

    @Test
    fun aVideoTemplateFromHomeIsFusedSavedAndShown() {
        val main = host.activity as MainActivity
        host.tap("#dtv_ai_change")
        val dressUp = reach<DressUpActivity>()
        host.tap("#tv_tab_video")
        waitFor { host.settle(200); host.findText("Video 1") }
        host.tap("Video 1")
        val page = reach<VideoMakeDressUpActivity>()
        assertEquals("Videos 1", page.intent.getStringExtra("title"))
        // the camera is offered too (the camera stand-in takes no picture: back to the page)
        host.tap("#tv_make")
        host.tap("#tv_shoot")
        reach<CameraActivity>()
        host.back()
        reach<VideoMakeDressUpActivity>()

        val shown = makeWithAFaceFromTheAlbum(main, dressUp, page, VideoActivity::class.java)
        assertEquals(DressUpData.videoDressUpType, DressUpData.dressUpType)
        // the server replacement answers a fusion with the face it was sent, so the file's type
        // picks the result screen (ToolRoutingTest: an .mp4 opens the video one)
        assertTrue(shown.component!!.className in listOf(EditVideoSucceedActivity::class.java.name, EditImageSucceedActivity::class.java.name))
        assertEquals(FunctionType.AICHANGE, shown.getSerializableExtra("functionType"))
        val saved = (shown.getStringExtra("videoPath") ?: shown.getStringExtra("imagePath"))!!
        assertTrue(saved, saved.contains("DCIM/imageEffect/works/") && File(saved).length() > 0)
    }

    @Test
    fun photoAnimationFromTheToolsTabBecomesAVideoThatIsShown() {
        com.dalrivio.api.BaseSdkEntry::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, true)
        val main = host.activity as MainActivity
        host.tap("#rb_tool")
        host.tap("照片动起来")
        val album = reach<PuzzlePhotoActivity>()
        waitFor { host.settle(200); host.findId("photo") }
        host.tap("#photo")
        deliver(album, main)
        val effect = reach<HandleActivity>()
        assertEquals(Gallery.uriOf("face.jpg").toString(), effect.intent.getStringExtra("uri"))

        // an animation chosen, the task run, the video exported and shown
        val grid = waitFor { host.settle(200); effect.findViewById<RecyclerView>(com.solnero.imageeffectuisdk.R.id.rv_content)?.takeIf { it.childCount > 1 } }
        grid.getChildAt(1).performClick()
        effect.findViewById<TextView>(R.id.btn_right).performClick()
        waitFor(40000) { host.settle(200); effect.findViewById<TextView>(com.lannovo.R.id.tv_title).text.takeIf { it == "视频导出" } }
        effect.findViewById<TextView>(R.id.btn_right).performClick()
        val shown = reach<EditVideoSucceedActivity>(30000)
        assertTrue(File(shown.intent.getStringExtra("videoPath")!!).length() > 0)
    }

    @Test
    fun screenshotRepairFromTheToolsTabOpensTheFrameEditorWithThePickedVideo() {
        com.dalrivio.api.BaseSdkEntry::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, true)
        val main = host.activity as MainActivity
        host.tap("#rb_tool")
        // far down the video tools: scrolled to, then tapped
        val list = main.findViewById<RecyclerView>(R.id.rv_toolkit_sp)
        val position = ToolkitActivityHelper.primaryToolkitList.indexOfFirst { it.requestCode == 2034 }
        list.scrollToPosition(position)
        host.settle(500)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        host.settle()
        val pick = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_PICK }
        assertEquals(HomeViewModel.TOOL_KIT_ID_9548, pick.requestCode)
        val video = Uri.parse("content://media/external/video/media/7")
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(video))
        val editor = shadowOf(main).nextStartedActivity
        assertEquals(VideoEditActivity::class.java.name, editor.component!!.className)
        assertEquals(video.toString(), editor.getStringExtra("video_path"))
    }

    @Test
    fun photoTo3dAndLipSyncFromTheToolsTabOpenTheirFirstScreens() {
        com.dalrivio.api.BaseSdkEntry::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, true)
        host.tap("#rb_tool")
        host.tap("照片变3D")
        reach<ChoosePhotoActivity>()
        host.back()
        reach<MainActivity>()
        host.settle(1500) // taps closer together than the tools' debounce are dropped
        // the lip-sync module is set up by the editing SDK's start, which its stand-in refuses
        ProjectUtil.application = app
        host.tap("对口型")
        reach<ChooseMaterialActivity>()
    }
}
