/*
 * Drives the screenshot-repair path from the main screen under Robolectric. The test first agrees
 * the policy, grants storage permission and forces the SDK entry's static initialized flag, then
 * clicks through the Tools tab to the tool's grid cell. It answers the pick intent that follows
 * with a content URI and checks that VideoEditActivity is started with that URI. It builds the
 * editor on faked metadata, one frame and a byte stream for that URI, and feeds a saved result
 * back to the main screen. Each lookup waits for settle(300), so the work that clicks and results
 * post has run first.
 */
package com.bravotra.videoframeenhanceuimodule

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravotra.videoframeenhanceuimodule.activity.VideoEditActivity
import com.bravotra.videoframeenhanceuimodule.fragment.VideoEditFragment
import com.bravotra.videoframeenhanceuimodule.util.EditorUtils
import com.garsalix.teleprompter.EditImageSucceedActivity
import com.garsalix.teleprompter.MainActivity
import com.garsalix.teleprompter.adpter.ToolType
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.tools.settle
import com.hd.rectificationlib.dialog.PolicyPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayInputStream

/** Screenshot repair from the app's Tools tab: the system video picker, the frame-enhance editor on the pick, its saved picture on the result screen. */
@RunWith(RobolectricTestRunner::class)
class FrameEnhanceRouteTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun screenshotRepairToolOpensTheEditorOnThePickedVideoAndShowsTheSavedPicture() {
        // The agreement and the permission are set before MainActivity is built, so its setup
        // already sees them.
        PolicyPreferences.getInstance(app).setAgreed(true)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The editing SDK's stand-in refuses its licence; the tool is tried behind that check.
        com.dalrivio.api.BaseSdkEntry::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clicking rb_tool switches tabs; settle lets the fragment transaction and layout run
        // before the fragment is found by its "toolFragment" tag.
        main.findViewById<View>(com.garsalix.teleprompter.R.id.rb_tool).performClick()
        settle(300)
        val grid = main.supportFragmentManager.findFragmentByTag("toolFragment")!!.requireView()
            .findViewById<RecyclerView>(com.garsalix.teleprompter.R.id.rv_toolkit_sp)
        // The cell is found by the tool's name resource, not a fixed index, so reordering
        // SPEC_FUNC does not break the test; a missing entry gives -1, and the view-holder lookup
        // then fails on the null.
        val at = ToolType.SPEC_FUNC.dataList.indexOfFirst { it.nameId == com.garsalix.teleprompter.R.string.video_screenshot_repair }
        // A view holder exists only for a laid-out row, so the grid is scrolled and settled before
        // the holder is looked up.
        grid.scrollToPosition(at)
        settle(300)
        grid.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        settle(300)
        // nextStartedActivityForResult takes the recorded start off the shadow's queue, so each
        // call sees the next one.
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        assertEquals("video/*", picker.intent.type)

        val video = Uri.parse("content://media/external/video/media/7")
        // The answer carries the URI as the intent's data, the way the system picker returns a
        // pick.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(video))
        settle(300)
        val editor = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(VideoEditActivity::class.java.name, editor.component!!.className)
        // The editor gets the URI's string form under "video_path", not a file system path.
        assertEquals(video.toString(), editor.getStringExtra("video_path"))

        // the editor opens on that content address (the module's start-up behind the refused licence)
        EditorUtils.initialize(app, app.cacheDir.path)
        // The retriever shadow answers only for a data source that equals the one the editor
        // opens, so it is built from the same context and URI: 64x48, 3000 ms, and a matching
        // bitmap at time 0.
        val source = DataSource.toDataSource(app, video)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        ShadowMediaMetadataRetriever.addFrame(source, 0, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888))
        // Opening the URI through the content resolver yields 64 bytes of value 1, so a read of
        // the content does not fail.
        shadowOf(app.contentResolver).registerInputStreamSupplier(video) { ByteArrayInputStream(ByteArray(64) { 1 }) }
        val edit = Robolectric.buildActivity(VideoEditActivity::class.java, editor).setup().get()
        // A VideoEditFragment in video_container shows the editor accepted the URI and finished
        // its setup.
        assertTrue(edit.supportFragmentManager.findFragmentById(R.id.video_container) is VideoEditFragment)

        // the editor hands back what its preview saved (FrameEnhanceJobTest)
        shadowOf(main).receiveResult(editor, ResultConstants.RESULT_SAVED,
            Intent().putExtra(ResultConstants.EXTRA_SAVED_PATH, "/sdcard/DCIM/vframefix_1.jpeg"))
        settle(300)
        // The result screen is started plainly, so it is read with nextStartedActivity and not the
        // for-result queue.
        shadowOf(main).nextStartedActivity.let {
            assertEquals(EditImageSucceedActivity::class.java.name, it.component!!.className)
            assertEquals(FunctionType.SRCEENSHOT_REPAIR, it.getSerializableExtra("functionType"))
            assertEquals("/sdcard/DCIM/vframefix_1.jpeg", it.getStringExtra("imagePath"))
        }
    }
}
