/*
 * Covers the template screens against a local server rule that stays up for the whole class.
 * pickTemplate opens WatermarkTemplateListActivity, expects two templates and clicks the second,
 * which starts WatermarkTemplateEditActivity. The tests edit the first text line, pick a colour
 * and a server font that must download, and press use. That must return a template whose text,
 * colour and font path match the edits, with a PNG rendered at the template's size. Text over 20
 * characters is refused with a toast and the saved text kept, and use still returns a template
 * after the edit screen is recreated.
 */
package com.bravotra.watermark

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravotra.watermark.activity.WatermarkTemplateEditActivity
import com.bravotra.watermark.activity.WatermarkTemplateListActivity
import com.bravotra.watermark.adapter.TextFontAdapter
import com.bravotra.watermark.bean.WatermarkTemplate
import com.bravotra.watermark.util.TempFileNames
import com.garsalix.teleprompter.server.LocalServerRule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.garsalix.teleprompter.tools.waitUntil

/** Watermark templates: the list, a template's text edited (20 characters at most, colours, server fonts), rendered and returned. */
@RunWith(RobolectricTestRunner::class)
class WatermarkTemplateJobTest {
    companion object {
        /**
         * The rule is a class rule, so one local server serves every test here; the font list and
         * font files come from it.
         */
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    private val app get() = RuntimeEnvironment.getApplication()


    /**
     * The RecyclerView has no layout pass of its own here, so it is measured and laid out at
     * exactly 1080x1920 to create the view holder. The looper is idled after the click to run the
     * work it posts.
     */
    private fun RecyclerView.clickItem(position: Int, id: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Before
    fun setUp() {
        // Each test starts by pointing TempFileNames at the cache directory.
        TempFileNames.init(app.cacheDir.path)
    }

    /** Opens the list, picks the second template (two lines) and returns the edit screen started for it. */
    private fun pickTemplate(): Pair<WatermarkTemplateListActivity, Intent> {
        val list = Robolectric.buildActivity(WatermarkTemplateListActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = list.findViewById<RecyclerView>(R.id.rv_template)
        assertEquals(2, grid.adapter!!.itemCount)
        grid.clickItem(1, R.id.rl_content)
        val started = shadowOf(list).nextStartedActivityForResult.intent
        assertEquals(WatermarkTemplateEditActivity::class.java.name, started.component!!.className)
        return list to started
    }

    /**
     * Opens the first line's text editor and sets its text; idling runs any work the text change
     * posts, such as the length check's toast.
     */
    private fun editFirstLine(edit: Activity, text: String) {
        edit.findViewById<View>(R.id.tv_edit_watermark).performClick()
        edit.findViewById<TextView>(R.id.et_content).text = text
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun templateTextColourAndServerFontAreRenderedAndReturned() {
        val (list, started) = pickTemplate()
        val edit = Robolectric.buildActivity(WatermarkTemplateEditActivity::class.java, started).setup().get()
        val fonts = edit.findViewById<RecyclerView>(R.id.rv_font)
        // The font list loads from the server, so its adapter is polled for up to 20 seconds.
        waitUntil(20) { fonts.adapter != null }
        assertEquals(2, fonts.adapter!!.itemCount) // the default font and the server's one

        editFirstLine(edit, "Night shoot")
        edit.findViewById<RecyclerView>(R.id.rv_color).clickItem(5, R.id.rl_content) // #FF1800
        fonts.clickItem(1, R.id.fl_content)
        val font = (fonts.adapter as TextFontAdapter).getItem(1)
        // Clicking the server font starts a download; the file is expected once the font is
        // available and no longer downloading, and it must exceed 1000 bytes.
        waitUntil(20) { font.isAvailable && !font.isDownloading }
        assertTrue(File(font.localPath).length() > 1000)
        // Confirming copies the edited text into tv_watermark.
        edit.findViewById<View>(R.id.iv_confirm_pop).performClick()
        assertEquals("Night shoot", edit.findViewById<TextView>(R.id.tv_watermark).text.toString())

        edit.findViewById<View>(R.id.tv_use).performClick()
        waitUntil(10) { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val result = shadowOf(edit).resultIntent
        val template = result.getParcelableExtra<WatermarkTemplate>("result_template_data")!!
        // The returned template holds the edited text, the chosen colour and the downloaded font's
        // local path, and its PNG matches the template's width and height.
        assertEquals("Night shoot", template.textInfo[0].text)
        assertEquals("#FF1800", template.textInfo[0].defaultColor.color)
        assertEquals(font.localPath, template.textInfo[0].ttfInfo.localPath)
        val png = BitmapFactory.decodeFile(template.filePath)
        assertEquals(template.width, png.width)
        assertEquals(template.height, png.height)

        // the list hands the edited template on to its own caller
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, result)
        assertTrue(list.isFinishing)
        assertEquals(template.filePath, shadowOf(list).resultIntent.getParcelableExtra<WatermarkTemplate>("result_template_data")!!.filePath)
    }

    @Test
    fun textOverTwentyCharactersIsRefusedAndKeepsTheSavedText() {
        val (_, started) = pickTemplate()
        val edit = Robolectric.buildActivity(WatermarkTemplateEditActivity::class.java, started).setup().get()
        waitUntil(20) { edit.findViewById<RecyclerView>(R.id.rv_font).adapter != null }

        // Exactly 20 characters is the most that is accepted.
        editFirstLine(edit, "x".repeat(20))
        edit.findViewById<View>(R.id.iv_confirm_pop).performClick()
        assertEquals("x".repeat(20), edit.findViewById<TextView>(R.id.tv_watermark).text.toString())

        // The padded text is 24 characters raw and 21 trimmed, so it is over the limit either way
        // and the max_size_length toast must appear.
        editFirstLine(edit, "  " + "y".repeat(21) + " ")
        assertEquals(app.getString(R.string.max_size_length), ShadowToast.getTextOfLatestToast())
        edit.findViewById<View>(R.id.iv_confirm_pop).performClick()
        // After the refusal, confirming leaves the 20 accepted characters in place.
        assertEquals("x".repeat(20), edit.findViewById<TextView>(R.id.tv_watermark).text.toString())

        edit.findViewById<View>(R.id.tv_use).performClick()
        waitUntil(10) { edit.isFinishing }
        val template = shadowOf(edit).resultIntent.getParcelableExtra<WatermarkTemplate>("result_template_data")!!
        assertEquals("x".repeat(20), template.textInfo[0].text)
    }

    @Test
    fun useStillReturnsTheTemplateAfterTheEditScreenIsRecreated() {
        val (_, started) = pickTemplate()
        val controller = Robolectric.buildActivity(WatermarkTemplateEditActivity::class.java, started).setup()
        waitUntil(20) { controller.get().findViewById<RecyclerView>(R.id.rv_font).adapter != null }
        // The recreated instance loads its fonts again, so the wait is repeated before pressing
        // use.
        val edit = controller.recreate().get()
        waitUntil(20) { edit.findViewById<RecyclerView>(R.id.rv_font).adapter != null }

        edit.findViewById<View>(R.id.tv_use).performClick()
        waitUntil(10) { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val template = shadowOf(edit).resultIntent.getParcelableExtra<WatermarkTemplate>("result_template_data")!!
        // The rendered PNG's width must still match the template's width after recreation.
        assertEquals(template.width, BitmapFactory.decodeFile(template.filePath).width)
    }
}
