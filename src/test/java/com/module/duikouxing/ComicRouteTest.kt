package com.module.duikouxing

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.garsalix.teleprompter.EditVideoSucceedActivity
import com.garsalix.teleprompter.MainActivity
import com.garsalix.teleprompter.adpter.ToolType
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.server.LocalServerRule
import com.garsalix.teleprompter.start.AppHost
import com.hd.rectificationlib.dialog.PolicyPreferences
import com.module.duikouxing.activity.ComicEffectsActivity
import com.module.duikouxing.activity.DemoThreeDVideoActivity
import com.module.duikouxing.activity.InterceptActivity
import com.module.duikouxing.activity.ThreeDVideoActivity
import com.module.duikouxing.activity.VideoListActivity
import com.module.duikouxing.utils.ProjectUtil
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.util.DownloadFactory
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import kotlin.random.Random

/**
 * Video to cartoon (tool 2031) from the app's Tools tab: a clip picked and cut, the comic task, the saved video on the
 * app's result screen; and the 3D video filter (tool 2035) up to its filter screen (its export: ThreeDVideoActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
class ComicRouteTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val host = AppHost()

    /** MediaStore with one video (the clip [clip]). */
    class OneVideo : ContentProvider() {
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE)).apply { addRow(arrayOf<Any>(1, "clip", clip.path, 8000, clip.length())) }

        override fun onCreate() = true
        override fun getType(uri: Uri): String = "video/mp4"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        companion object {
            lateinit var clip: File
        }
    }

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
        host.tap("#rb_tool")
    }

    private fun click(view: View) {
        host.settle(600) // past the click guard
        view.performClick()
        host.settle()
    }

    /** Runs the app (looper and activities) until [done], at most [seconds]. */
    private fun until(seconds: Int, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("not reached in $seconds s on ${host.activity}")
            host.settle(300)
        }
    }

    /** MediaStore with the one clip of 8 seconds, its metadata as a device reads it. */
    private fun oneClip() {
        OneVideo.clip = File(app.getExternalFilesDir(null), "clip.mp4").apply { writeBytes(Random(11).nextBytes(900 * 1024)) }
        val source = DataSource.toDataSource(OneVideo.clip.path)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080")
        Robolectric.setupContentProvider(OneVideo::class.java, MediaStore.AUTHORITY)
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
        assertArrayEquals(OneVideo.clip.readBytes(), File(result.getStringExtra("videoPath")!!).readBytes())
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
        assertEquals(OneVideo.clip.path, filter.intent.getStringExtra("path"))
        assertEquals(1, filter.intent.getIntExtra("3dType", 0))
        assertEquals(8f, filter.intent.getFloatExtra("endTime", 0f))
    }
}
