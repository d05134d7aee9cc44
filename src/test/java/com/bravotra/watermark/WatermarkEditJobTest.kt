/*
 * Exercises WatermarkEditActivity and TimelineHorizontalScrollView. setUp checks that
 * WatermarkSdk.init throws and leaves VECore uninitialised, then does the rest of the set-up by
 * hand. placeWatermark answers the template-list start with a rendered template and waits for the
 * fragment's static activeDragView. click runs a draw after each press, so the drag view's
 * showRectF reflects the layout. The tests cover alignment, nudging, alpha, photo export to a
 * full-size JPEG, video export behind ExportProgressDialog, and the timeline's lift and scroll-end
 * reports.
 */
package com.bravotra.watermark

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.SeekBar
import com.bravotra.watermark.activity.WatermarkEditActivity
import com.bravotra.watermark.activity.WatermarkTemplateListActivity
import com.bravotra.watermark.bean.WatermarkTemplate
import com.bravotra.watermark.callback.ScrollListener
import com.bravotra.watermark.callback.TouchListener
import com.bravotra.watermark.fragment.WatermarkEditFragment
import com.bravotra.watermark.util.DisplayConfig
import com.bravotra.watermark.util.TempFileNames
import com.bravotra.watermark.ui.DragView
import com.bravotra.watermark.ui.widget.TimelineHorizontalScrollView
import com.bravotra.watermark.view.ExportProgressDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import com.vecore.VECore
import com.vecore.models.MediaObject
import java.io.File
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The watermark editor (behind the refused licence): a template watermark placed, aligned, faded, exported and handed back. */
@RunWith(RobolectricTestRunner::class)
class WatermarkEditJobTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls check, idling the main looper and sleeping 50 ms between tries, so both posted UI work
     * and background threads get to advance; it fails after the given number of seconds.
     */
    private fun waitFor(seconds: Int, check: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            idle()
            Thread.sleep(50)
        }
    }

    /**
     * Writes a solid-colour PNG of the given size into the cache directory and returns its path.
     */
    private fun png(name: String, width: Int, height: Int, color: Int): String {
        val file = File(app.cacheDir, name)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    @Before
    fun setUp() {
        try {
            WatermarkSdk.init(app, app.cacheDir.path, "YOUR_LICENSE_KEY")
            // fail throws an AssertionError, which is not an Exception, so if init is accepted
            // this failure passes the catch and ends the test.
            fail("licence accepted")
        } catch (e: Exception) {
            assertFalse(VECore.isInitialized())
        }
        // The editor needs TempFileNames and DisplayConfig, so both are set up here after the
        // refused init.
        TempFileNames.init(app.cacheDir.path)
        DisplayConfig.getInstance(app)
    }

    /** A template as the template screens hand it back: rendered to a PNG, no edit id yet. */
    private fun renderedTemplate(): WatermarkTemplate {
        // A 600x200 template with one text box; filePath points at a PNG of the same size, as if
        // the template screen had already rendered it.
        val json = "{name:'Label',srcUrl:'watermark/label.png',width:600,height:200," +
            "textInfo:[{x:40,y:40,x2:560,y2:160,defaultText:'Mine',maxLength:20,defaultColor:'#FFFFFF'}]}"
        return WatermarkTemplate(JSONObject(json)).apply { filePath = png("mark.png", 600, 200, 0xFFFF1800.toInt()) }
    }

    /** Clicks, then runs the frame the click asked for (the watermark view lays itself out as it draws). */
    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
        // activeDragView is null until a watermark is placed, so clicks before placement skip the
        // draw.
        WatermarkEditFragment.activeDragView?.let { it.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))) }
    }

    /** The watermark button opens the template list; the template it returns is laid over the media. */
    private fun placeWatermark(editor: Activity): DragView {
        click(editor, R.id.btn_watermark_entry)
        val pick = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(WatermarkTemplateListActivity::class.java.name, pick.component!!.className)
        // The template goes back under result_template_data, the extra the template screens use
        // for their result.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("result_template_data", renderedTemplate()))
        // The view is published asynchronously after the result, so the test polls for it; the
        // extra idle then flushes its first layout pass.
        waitFor(10) { WatermarkEditFragment.activeDragView != null }
        idle()
        return WatermarkEditFragment.activeDragView
    }

    @Test
    fun templateWatermarkIsPlacedAlignedFadedExportedAndHandedBack() {
        val media = MediaObject(app, png("photo.png", 320, 240, 0xFF336699.toInt()))
        val intent = Intent(app, WatermarkEditActivity::class.java).putExtra("select_media_object", media)
        // visible() attaches the window, so the container has a size for the watermark to be
        // placed against.
        val editor = Robolectric.buildActivity(WatermarkEditActivity::class.java, intent).setup().visible().get()
        val mark = placeWatermark(editor)
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.layout_menu_watermark).visibility)

        // alignment: the edge goes to the container's edge, the centre to the middle, a nudge is 1%
        click(editor, R.id.btn_menu_position)
        click(editor, R.id.btn_right_bottom)
        // showRectF is in fractions of the container, so right-bottom puts right and bottom at 1
        // within 0.02.
        assertEquals(1f, mark.showRectF.right, 0.02f)
        assertEquals(1f, mark.showRectF.bottom, 0.02f)
        click(editor, R.id.btn_left_top)
        assertEquals(0f, mark.showRectF.left, 0.02f)
        assertEquals(0f, mark.showRectF.top, 0.02f)
        click(editor, R.id.btn_center)
        assertEquals(0.5f, mark.showRectF.centerX(), 0.02f)
        assertEquals(0.5f, mark.showRectF.centerY(), 0.02f)
        click(editor, R.id.btn_move_left)
        // The tolerance of 0.005 is under half of one step, so 0.49 from a centre of 0.5 proves
        // exactly one nudge.
        assertEquals(0.49f, mark.showRectF.centerX(), 0.005f)

        click(editor, R.id.btn_menu_alpha)
        val seek = editor.findViewById<SeekBar>(R.id.seek_alpha)
        // The listener is called directly with fromUser true; progress 40 must give an alpha of
        // 0.4, so progress is read as a percentage.
        shadowOf(seek).onSeekBarChangeListener.onProgressChanged(seek, 40, true)
        assertEquals(0.4f, mark.alpha, 0.001f)

        click(editor, R.id.btn_export)
        // A photo export finishes the activity at once, and the output is a .jpg decoded at the
        // source's 320x240.
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val out = shadowOf(editor).resultIntent.getStringExtra("edit_result")!!
        assertTrue(out.endsWith(".jpg"))
        val picture = BitmapFactory.decodeFile(out)
        assertNotNull(picture)
        assertEquals(320, picture.width)
        assertEquals(240, picture.height)
    }

    @Test
    fun aVideoIsExportedAsMp4BehindTheProgressDialog() {
        val video = File(app.cacheDir, "trip.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        // The retriever shadow keys metadata by data source, so the source is built from the same
        // file path the MediaObject gets.
        val source = DataSource.toDataSource(video.path)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        val intent = Intent(app, WatermarkEditActivity::class.java).putExtra("select_media_object", MediaObject(app, video.path))
        val editor = Robolectric.buildActivity(WatermarkEditActivity::class.java, intent).setup().visible().get()
        placeWatermark(editor)

        click(editor, R.id.btn_export)
        // During a video export ExportProgressDialog is the latest dialog shown, and the finish
        // happens later, so it is polled for.
        assertTrue(ShadowDialog.getLatestDialog() is ExportProgressDialog)
        waitFor(10) { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val out = File(shadowOf(editor).resultIntent.getStringExtra("edit_result")!!)
        assertTrue(out.name.endsWith(".mp4"))
        // The .mp4 result must have the same byte length as the 4096-byte input.
        assertEquals(video.length(), out.length())
    }

    @Test
    fun timelineHeldStillWithoutALongPressListenerStillReportsTheLift() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val timeline = TimelineHorizontalScrollView(host).also { host.setContentView(it) }
        var lifts = 0
        timeline.setViewTouchListener(object : TouchListener {
            override fun onActionDown() {}
            override fun onActionUp() { lifts++ }
            override fun onActionMove() {}
        })
        // A down event, then the looper is idled 100 ms past the long-press timeout, then an up
        // event; with no long-press listener set, onActionUp must still fire exactly once.
        timeline.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        timeline.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 10f, 10f, 0))
        assertEquals(1, lifts)
    }

    @Test
    fun timelineReportsWhereAScrollEnded() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val timeline = TimelineHorizontalScrollView(host).also { host.setContentView(it) }
        // A 5000-wide child gives the scroll view room to scroll to x = 300.
        timeline.addView(View(host).apply { minimumWidth = 5000 })
        idle()
        val ends = ArrayList<Int>()
        timeline.addScrollListener(object : ScrollListener {
            override fun onScrollBegin(view: View, x: Int, y: Int, idle: Boolean) {}
            override fun onScrollProgress(view: View, x: Int, y: Int, idle: Boolean) {}
            override fun onScrollEnd(view: View, x: Int, y: Int, idle: Boolean) { ends += x }
        })
        timeline.scrollToPosition(300, false)
        // computeScroll is called once by hand, then 200 ms of idle lets the end be reported;
        // exactly one onScrollEnd at x 300 is expected.
        timeline.computeScroll()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(listOf(300), ends)
    }
}
