package com.bravotra.watermark

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravotra.watermark.activity.SelectMediaActivity
import com.garsalix.teleprompter.EditImageSucceedActivity
import com.garsalix.teleprompter.EditVideoSucceedActivity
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

/** The add-watermark tool from the app's Tools tab: the module's picker for 1021, its edit_result on the app's result screens. */
@RunWith(RobolectricTestRunner::class)
class WatermarkRouteTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun addWatermarkToolOpensThePickerAndItsResultReachesTheResultScreens() {
        PolicyPreferences.getInstance(app).setAgreed(true)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The editing SDK's stand-in refuses its licence; the tool is tried behind that check.
        com.dalrivio.api.BaseSdkEntry::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.rb_tool).performClick()
        settle(300)
        val grid = main.supportFragmentManager.findFragmentByTag("toolFragment")!!.requireView()
            .findViewById<RecyclerView>(R.id.rv_toolkit_sp)
        val at = ToolType.SPEC_FUNC.dataList.indexOfFirst { it.nameId == R.string.home_add_watermark }
        grid.scrollToPosition(at)
        settle(300)
        grid.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        settle(300)
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(SelectMediaActivity::class.java.name, picker.intent.component!!.className)
        assertEquals(1021, picker.requestCode)

        // the picker hands on the editor's edit_result (SelectMediaJobTest, WatermarkEditJobTest)
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("edit_result", "/sdcard/DCIM/mark.mp4"))
        shadowOf(main).nextStartedActivity.let {
            assertEquals(EditVideoSucceedActivity::class.java.name, it.component!!.className)
            assertEquals(FunctionType.WATERMARK_MODEL, it.getSerializableExtra("functionType"))
            assertEquals("/sdcard/DCIM/mark.mp4", it.getStringExtra("videoPath"))
        }
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("edit_result", "/sdcard/DCIM/mark.jpg"))
        shadowOf(main).nextStartedActivity.let {
            assertEquals(EditImageSucceedActivity::class.java.name, it.component!!.className)
            assertEquals(FunctionType.WATERMARK_MODEL, it.getSerializableExtra("functionType"))
            assertEquals("/sdcard/DCIM/mark.jpg", it.getStringExtra("imagePath"))
        }
    }
}
