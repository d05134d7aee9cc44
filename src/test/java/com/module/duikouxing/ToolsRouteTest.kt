package com.module.duikouxing

import android.Manifest
import android.graphics.Bitmap
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garsalix.teleprompter.EditVideoSucceedActivity
import com.garsalix.teleprompter.MainActivity
import com.garsalix.teleprompter.adpter.ToolType
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.server.LocalServerRule
import com.garsalix.teleprompter.start.AppHost
import com.garsalix.teleprompter.start.Gallery
import com.hd.rectificationlib.dialog.PolicyPreferences
import com.module.duikouxing.activity.ChooseMaterialActivity
import com.module.duikouxing.activity.ChoosePhotoActivity
import com.module.duikouxing.activity.ComicEffectsActivity
import com.module.duikouxing.activity.DemoThreeDVideoActivity
import com.module.duikouxing.activity.InterceptActivity
import com.module.duikouxing.activity.LipSynchActivity
import com.module.duikouxing.activity.LipSynchDetailActivity
import com.module.duikouxing.activity.TextToVoiceActivity
import com.module.duikouxing.activity.ThreeDDetailPhotoActivity
import com.module.duikouxing.activity.ThreeDPhotoActivity
import com.module.duikouxing.activity.ThreeDVideoActivity
import com.module.duikouxing.activity.TutorialActivity
import com.module.duikouxing.activity.VideoListActivity
import com.module.duikouxing.utils.ProjectUtil
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.util.DownloadFactory
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.random.Random

/**
 * Lip-sync, 3D photo and video-to-cartoon from the app's Tools tab, and their results turned into the app's result
 * screen; the 3D video filter (tool 2035) up to its filter screen (its export: ThreeDVideoActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pickers check a picture's MIME type, which BitmapFactory reports only with native graphics here
class ToolsRouteTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val host = AppHost()

    @Before
    fun toolsTab() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        PolicyPreferences.getInstance(app).setAgreed(true)
        // The SDK stand-ins refuse their licences (VECore's in ProjectUtil.initInscription among
        // them); tools are tried behind that check: the SDK as started (test code only) and what
        // initInscription sets up after VECore.initialize.
        com.dalrivio.api.BaseSdkEntry::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, true)
        ProjectUtil.application = app
        ProjectUtil.SAVE_PATH = File(app.filesDir, "works").apply { mkdirs() }.path
        DownloadFactory.init("YOUR_APP_ID", -5, "YOUR_APP_SECRET")
        ImageEffectModule.initialize(app, "YOUR_APP_ID", "YOUR_APP_SECRET")
        until(20) { runCatching { ImageEffectModule.getResultAtOssRepository }.isSuccess }

        host.launch()
        val end = System.currentTimeMillis() + 20000
        while (host.activity !is MainActivity && System.currentTimeMillis() < end) host.settle(500)
        until(20) { host.findId("iv_close") != null } // the startup offer, closed as a user does
        host.tap("#iv_close")
        host.tap("#rb_tool")
    }

    private fun click(view: View) {
        host.settle(600) // past the click guard
        view.performClick()
        host.settle()
    }

    /** Taps the Tools tab's tool of [code], scrolled into its list first. */
    private fun tapTool(code: Int) {
        val tools = (host.activity as MainActivity).supportFragmentManager.findFragmentByTag("toolFragment")!!.requireView()
        val type = if (ToolType.SPEC_FUNC.dataList.any { it.requestCode == code }) ToolType.SPEC_FUNC else ToolType.MATTING_BG
        val list = tools.findViewById<RecyclerView>(if (type == ToolType.SPEC_FUNC) com.garsalix.teleprompter.R.id.rv_toolkit_sp else com.garsalix.teleprompter.R.id.rv_toolkit_items)
        val position = type.dataList.indexOfFirst { it.requestCode == code }
        list.scrollToPosition(position)
        host.settle(300)
        click(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** Runs the app (looper and activities) until [done], at most [seconds]. */
    private fun until(seconds: Int, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("not reached in $seconds s on ${host.activity}")
            host.settle(300)
        }
    }

    @Test
    fun lipSyncFromAMaterialAndTextToSpeech_theSavedVideoGoesToTheResultScreen() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        tapTool(602)
        val choose = host.activity as ChooseMaterialActivity

        click(choose.findViewById(R.id.iv_tutorial))
        assertEquals(TutorialActivity::class.java, host.activity!!.javaClass)
        host.back()

        val materials = choose.findViewById<RecyclerView>(R.id.rv_content)
        click(materials.getChildAt(0))
        assertEquals(LipSynchActivity::class.java, host.activity!!.javaClass)
        assertEquals(R.drawable.duikouxing_material_1, ProjectUtil.drawable)
        host.tap("#ll_voice_content")
        host.tap("#ll_text_voice")
        val tts = host.activity as TextToVoiceActivity

        // The sound as TextToVoiceViewModel delivers it (its server flow: TextToVoiceTest). Retrofit
        // calls back on the main thread only on a device, so the test hands the result over there.
        host.type("#et_content", "大家好，欢迎收看")
        val sound = File(app.cacheDir, "voice.mp3").apply { writeBytes(Random(7).nextBytes(4000)) }
        tts.mVM.success.value = true
        tts.mVM.downloadFilePath.value = sound.path
        host.settle()
        assertEquals(tts.getString(R.string.duikouxing_audition), tts.findViewById<TextView>(R.id.tv_create).text.toString())
        host.tap("#tv_right")
        val detail = host.activity as LipSynchDetailActivity
        assertEquals(sound.path, detail.intent.getStringExtra("filepath"))

        // the lip-sync task, then save: FINISH_LIP_SYNCH, which the Tools tab turns into the result screen
        host.tap("#tv_create")
        until(60) { detail.mVDB.include.tvRight.visibility == View.VISIBLE }
        host.tap("#tv_right")
        until(30) { host.activity is EditVideoSucceedActivity }
        val result = host.activity!!.intent
        assertEquals(FunctionType.FINISH_LIP_SYNCH, result.getSerializableExtra("functionType"))
        assertTrue(File(result.getStringExtra("videoPath")!!).length() > 0)
    }

    @Test
    fun photoTo3dOpensThePhotoPicker_aPhotoAndAModelReachThe3dTask_theVideoGoesToTheResultScreen() {
        Gallery.put(File(app.getExternalFilesDir(null), "photo.jpg").apply {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF336699.toInt()) }
                .let { b -> outputStream().use { b.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        })
        tapTool(2033)
        assertEquals(ChoosePhotoActivity::class.java, host.activity!!.javaClass)

        val picker = host.activity!!.findViewById<RecyclerView>(com.bravotra.mediapicker.R.id.recycler_view)
        until(10) { (picker.adapter?.itemCount ?: 0) > 1 }
        val cell = picker.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.ImageView>(com.bravotra.mediapicker.R.id.iv_picker_photo)
        until(10) { cell.drawable != null } // its thumbnail, through the app's Glide module (MyGlideModule's MediaImage loader)
        click(cell)
        click((host.activity as ThreeDPhotoActivity).findViewById(R.id.tv_right))
        val detail = host.activity as ThreeDDetailPhotoActivity
        assertEquals(Gallery.uriOf("photo.jpg"), detail.intent.getParcelableExtra("uri"))
        assertNotNull(detail.intent.getStringExtra("type"))

        // the 3d-photo task on the server replacement, then save: FINISH_THREED_PHOTO to the result screen
        until(60) { shadowOf(detail.mVDB.video).videoPath != null }
        host.tap("#tv_right")
        until(30) { host.activity is EditVideoSucceedActivity }
        val result = host.activity!!.intent
        assertEquals(FunctionType.IMAGE_3D, result.getSerializableExtra("functionType"))
        assertTrue(File(result.getStringExtra("videoPath")!!).length() > 0)
    }

    private lateinit var clip: File

    /** The gallery's one clip of 8 seconds, 1920x1080. */
    private fun oneClip() {
        val made = File(app.getExternalFilesDir(null), "clip.mp4").apply { writeBytes(Random(11).nextBytes(900 * 1024)) }
        Gallery.put(made, 8000, 1920, 1080)
        clip = File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera/clip.mp4")
    }

    @Test
    fun videoToCartoon_theCutClipGoesThroughTheComicTask_theSavedVideoGoesToTheResultScreen() {
        oneClip()
        tapTool(2031)
        val videos = (host.activity as VideoListActivity).findViewById<RecyclerView>(R.id.rv_content)
        until(10) { videos.findViewHolderForAdapterPosition(0) != null }
        click(videos.findViewHolderForAdapterPosition(0)!!.itemView)
        val cut = host.activity as InterceptActivity
        // the start moved one second on, as a user's key press moves it
        cut.findViewById<SeekBar>(R.id.sb_start).onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertEquals(cut.getString(R.string.duikouxing_intercept_range, 1, 8), cut.findViewById<android.widget.TextView>(R.id.tv_range).text.toString())
        click(cut.findViewById(R.id.tv_next))

        // the cut clip exported, uploaded and made into the comic task's result on the server replacement
        until(60) { host.activity is ComicEffectsActivity }
        val comic = host.activity as ComicEffectsActivity
        assertEquals(1280, comic.intent.getIntExtra("compressWidth", 0))
        assertEquals(720, comic.intent.getIntExtra("compressHeight", 0))
        assertEquals(comic.intent.getStringExtra("url"), shadowOf(comic.mVDB.video).videoPath)

        // save: FINISH_COMIC_EFFECTS, which the Tools tab turns into the result screen
        click(comic.mVDB.include.tvRight)
        until(30) { host.activity is EditVideoSucceedActivity }
        val result = host.activity!!.intent
        assertEquals(FunctionType.FINISH_COMIC_EFFECTS, result.getSerializableExtra("functionType"))
        assertArrayEquals(clip.readBytes(), File(result.getStringExtra("videoPath")!!).readBytes())
    }

    @Test
    fun threeDVideo_theDemoPageLeadsToTheClipList_theCutClipReachesTheTwoColorFilter() {
        oneClip()
        tapTool(2035)
        val demo = host.activity as DemoThreeDVideoActivity
        click(demo.findViewById(R.id.tv_tow_color))
        click(demo.findViewById(R.id.tv_make_tow_color))
        // the filter folders were copied before making was allowed
        assertTrue(File(ProjectUtil.SAVE_PATH, "filter/redblue").list()!!.isNotEmpty())

        val videos = (host.activity as VideoListActivity).findViewById<RecyclerView>(R.id.rv_content)
        until(10) { videos.findViewHolderForAdapterPosition(0) != null }
        click(videos.findViewHolderForAdapterPosition(0)!!.itemView)
        click((host.activity as InterceptActivity).findViewById(R.id.tv_next))

        val filter = host.activity as ThreeDVideoActivity
        assertEquals(clip.path, filter.intent.getStringExtra("path"))
        assertEquals(1, filter.intent.getIntExtra("3dType", 0))
        assertEquals(8f, filter.intent.getFloatExtra("endTime", 0f))
    }
}
