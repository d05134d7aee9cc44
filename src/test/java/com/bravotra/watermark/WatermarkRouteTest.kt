/*
 * Follows the add-watermark tool from the main screen's Tools tab into SelectMediaActivity,
 * started with request code 1021. A video edit_result must open EditVideoSucceedActivity with the
 * video path. For a photo, the test builds WatermarkEditActivity itself, places a red template
 * mark, exports, and passes the editor's result intent to the main screen as the picker's. The
 * image result screen must then get a 480-wide picture whose pixel at the mark's centre is red.
 * Native graphics mode makes the exported pixels real, so that colour check means something.
 */
package com.bravotra.watermark

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravotra.watermark.activity.SelectMediaActivity
import com.bravotra.watermark.activity.WatermarkEditActivity
import com.bravotra.watermark.bean.WatermarkTemplate
import com.bravotra.watermark.fragment.WatermarkEditFragment
import com.bravotra.watermark.util.DisplayConfig
import com.bravotra.watermark.util.TempFileNames
import com.garsalix.teleprompter.EditImageSucceedActivity
import com.garsalix.teleprompter.EditVideoSucceedActivity
import com.garsalix.teleprompter.MainActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.adpter.ToolType
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.tools.settle
import com.garsalix.teleprompter.tools.waitUntil
import com.hd.rectificationlib.dialog.PolicyPreferences
import com.vecore.models.MediaObject
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The add-watermark tool from the app's Tools tab: the module's picker for 1021, its edit_result (a video's, a photo's export with its mark) on the app's result screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the export's pixels are drawn
class WatermarkRouteTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun addWatermarkToolOpensThePickerAndItsResultReachesTheResultScreens() {
        // The agreement and the permission are set before MainActivity is built, so its setup
        // already sees them.
        PolicyPreferences.getInstance(app).setAgreed(true)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The editing SDK's stand-in refuses its licence; the tool is tried behind that check.
        com.dalrivio.api.BaseSdkEntry::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.rb_tool).performClick()
        settle(300)
        val grid = main.supportFragmentManager.findFragmentByTag("toolFragment")!!.requireView()
            .findViewById<RecyclerView>(R.id.rv_toolkit_sp)
        // The cell is found by the tool's name resource; a missing entry gives -1, and the
        // view-holder lookup then fails.
        val at = ToolType.SPEC_FUNC.dataList.indexOfFirst { it.nameId == R.string.home_add_watermark }
        grid.scrollToPosition(at)
        settle(300)
        grid.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        settle(300)
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(SelectMediaActivity::class.java.name, picker.intent.component!!.className)
        // The same request code that SelectMediaJobTest checks on the picker's own start of the
        // editor.
        assertEquals(1021, picker.requestCode)

        // the picker hands on the editor's edit_result (SelectMediaJobTest, WatermarkEditJobTest)
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("edit_result", "/sdcard/DCIM/mark.mp4"))
        shadowOf(main).nextStartedActivity.let {
            assertEquals(EditVideoSucceedActivity::class.java.name, it.component!!.className)
            assertEquals(FunctionType.WATERMARK_MODEL, it.getSerializableExtra("functionType"))
            assertEquals("/sdcard/DCIM/mark.mp4", it.getStringExtra("videoPath"))
        }
        // a photo: the editor the picker opens with it (SelectMediaJobTest), set up as WatermarkSdk.init does past the
        // licence; a template's mark (as WatermarkTemplateListActivity renders it) placed and exported
        TempFileNames.init(app.cacheDir.path)
        DisplayConfig.getInstance(app)
        // A 480x640 portrait photo, so the output width can be checked against a known source
        // size.
        val photo = png("photo.png", 480, 640, 0xFF336699.toInt())
        val editor = Robolectric.buildActivity(WatermarkEditActivity::class.java,
            Intent(app, WatermarkEditActivity::class.java).putExtra("select_media_object", MediaObject(app, photo))).setup().visible().get()
        // Pressing the watermark entry queues the template-list start that the result below
        // answers.
        editor.findViewById<View>(R.id.btn_watermark_entry).performClick()
        val template = WatermarkTemplate(JSONObject("{name:'Label',srcUrl:'watermark/label.png',width:600,height:200," +
            "textInfo:[{x:40,y:40,x2:560,y2:160,defaultText:'Mine',maxLength:20,defaultColor:'#FFFFFF'}]}")).apply { filePath = png("mark.png", 600, 200, Color.RED) }
        // activeDragView is static, so it is cleared first; otherwise a view left by an earlier
        // test could satisfy the wait below.
        WatermarkEditFragment.activeDragView = null
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("result_template_data", template))
        waitUntil(10) { WatermarkEditFragment.activeDragView != null }
        val mark = WatermarkEditFragment.activeDragView
        mark.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))) // it lays itself out as it draws
        editor.findViewById<View>(R.id.btn_export).performClick()
        // showRectF is read after export in fractions of the photo; each edge must lie within 0 to
        // 1.
        val rect = mark.showRectF
        assertTrue("$rect", rect.left >= 0 && rect.top >= 0 && rect.right <= 1 && rect.bottom <= 1) // placed inside the frame
        // The editor's own result intent is sent as the picker's answer to 1021, as
        // SelectMediaJobTest shows the picker passing it on.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        shadowOf(main).nextStartedActivity.let {
            assertEquals(EditImageSucceedActivity::class.java.name, it.component!!.className)
            assertEquals(FunctionType.WATERMARK_MODEL, it.getSerializableExtra("functionType"))
            // the exported photo carries the mark where it was placed
            val out = BitmapFactory.decodeFile(it.getStringExtra("imagePath"))
            assertEquals(480, out.width)
            // The rect's fractions are scaled to the output size, so for a rect centred at 0.5,
            // 0.5 on 480x640 the pixel read is (240, 320).
            val pixel = out.getPixel((rect.centerX() * out.width).toInt(), (rect.centerY() * out.height).toInt())
            // Red above 200 and blue below 80 holds for the Color.RED mark but not for the photo's
            // fill, whose red is 0x33 and blue 0x99.
            assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.blue(pixel) < 80)
        }
    }

    /**
     * Writes a solid-colour PNG into the cache directory and returns its path.
     */
    private fun png(name: String, width: Int, height: Int, color: Int) = File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path
}
