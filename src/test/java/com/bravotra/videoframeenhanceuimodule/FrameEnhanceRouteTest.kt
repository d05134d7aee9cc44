package com.bravotra.videoframeenhanceuimodule

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravotra.videoframeenhanceuimodule.activity.VideoEditActivity
import com.garsalix.teleprompter.EditImageSucceedActivity
import com.garsalix.teleprompter.MainActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.adpter.ToolType
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.tools.settle
import com.hd.rectificationlib.dialog.PolicyPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Screenshot repair from the app's Tools tab: the system video picker, the frame-enhance editor on the pick, its saved picture on the result screen. */
@RunWith(RobolectricTestRunner::class)
class FrameEnhanceRouteTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun screenshotRepairToolOpensTheEditorOnThePickedVideoAndShowsTheSavedPicture() {
        PolicyPreferences.getInstance(app).setAgreed(true)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The editing SDK's stand-in refuses its licence; the tool is tried behind that check.
        com.dalrivio.api.BaseSdkEntry::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.rb_tool).performClick()
        settle(300)
        val grid = main.supportFragmentManager.findFragmentByTag("toolFragment")!!.requireView()
            .findViewById<RecyclerView>(R.id.rv_toolkit_sp)
        val at = ToolType.SPEC_FUNC.dataList.indexOfFirst { it.nameId == R.string.video_screenshot_repair }
        grid.scrollToPosition(at)
        settle(300)
        grid.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        settle(300)
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        assertEquals("video/*", picker.intent.type)

        val video = Uri.parse("content://media/external/video/media/7")
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(video))
        settle(300)
        val editor = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(VideoEditActivity::class.java.name, editor.component!!.className)
        assertEquals(video.toString(), editor.getStringExtra("video_path"))

        // the editor hands back what its preview saved (FrameEnhanceJobTest)
        shadowOf(main).receiveResult(editor, ResultConstants.RESULT_SAVED,
            Intent().putExtra(ResultConstants.EXTRA_SAVED_PATH, "/sdcard/DCIM/vframefix_1.jpeg"))
        settle(300)
        shadowOf(main).nextStartedActivity.let {
            assertEquals(EditImageSucceedActivity::class.java.name, it.component!!.className)
            assertEquals(FunctionType.SRCEENSHOT_REPAIR, it.getSerializableExtra("functionType"))
            assertEquals("/sdcard/DCIM/vframefix_1.jpeg", it.getStringExtra("imagePath"))
        }
    }
}
