/*
 * Tests the frame-enhance editor through its activities, while VECore stays uninitialised because
 * the SDK refuses the licence. Every test that opens VideoEditActivity gives it a file made by
 * video(). Media metadata, and the first frame when one is wanted, are registered with the
 * retriever's shadow, so the editor can read them without a decoder. The main flow has three
 * steps. VideoEditActivity captures a frame, fills BitmapHolder and starts PreviewActivity for a
 * result. The preview saves an image and finishes with its path. That result is then passed back
 * to the editor, which finishes with the same path. Other tests cover the failure paths, and the
 * widgets DragView, ThumbNailLineGrop and TimelineHorizontalScrollView on their own.
 */
package com.bravotra.videoframeenhanceuimodule

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.RectF
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.TextView
import com.bravotra.videoframeenhanceuimodule.activity.PreviewActivity
import com.bravotra.videoframeenhanceuimodule.activity.VideoEditActivity
import com.bravotra.videoframeenhanceuimodule.callback.ScrollProgressListener
import com.bravotra.videoframeenhanceuimodule.callback.TouchActionListener
import com.bravotra.videoframeenhanceuimodule.fragment.VideoEditFragment
import com.bravotra.videoframeenhanceuimodule.ui.DragView
import com.bravotra.videoframeenhanceuimodule.ui.edit.ThumbNailLineGrop
import com.bravotra.videoframeenhanceuimodule.ui.widget.TimelineHorizontalScrollView
import com.bravotra.videoframeenhanceuimodule.util.BitmapHolder
import com.bravotra.videoframeenhanceuimodule.util.EditorUtils
import com.garsalix.teleprompter.server.LocalServerRule
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.repository.DewatermarkRepository
import com.bravotra.videoframeenhanceuimodule.dialog.ErrorDialog
import org.robolectric.shadows.ShadowDialog
import com.vecore.VECore
import com.vecore.models.FlipType
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import com.garsalix.teleprompter.tools.waitUntil

/** Frame enhance from its activity (behind the refused licence): play, capture, enhance, preview, save, hand back. */
@RunWith(RobolectricTestRunner::class)
class FrameEnhanceJobTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalServerRule()
    }

    /**
     * This is a getter, so each use fetches the application anew rather than holding one from
     * construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()


    /** A video file the media retriever knows: 3 s of 64x48 frames (none readable without [frame]). */
    private fun video(name: String = "clip.mp4", frame: Boolean = true): String {
        // The content is 64 bytes of ones. The editor learns the clip's size and length only from
        // the metadata registered below, never from these bytes.
        val file = File(app.cacheDir, name).apply { writeBytes(ByteArray(64) { 1 }) }
        // Metadata and frames are keyed by this DataSource, so the editor must open the file by
        // the same path.
        val source = DataSource.toDataSource(file.path)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4")
        // Without a frame at 0 the retriever has nothing to return, so the capture fails.
        // failedCaptureClosesTheProgressDialog depends on this.
        if (frame) {
            val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF4477AA.toInt()) }
            ShadowMediaMetadataRetriever.addFrame(source, 0, bitmap)
        }
        return file.path
    }

    @Before
    fun setUp() {
        // init must throw. fail throws an AssertionError, which is not an Exception, so if the
        // licence were accepted the error would pass through the catch and fail the test.
        try {
            VideoFrameEnhanceSdk.init(app, app.cacheDir.path, "YOUR_LICENSE_KEY")
            fail("licence accepted")
        } catch (e: Exception) {
            assertFalse(VECore.isInitialized())
        }
        EditorUtils.initialize(app, app.cacheDir.path)
        // Saved results go under cacheDir/album.
        ResultConstants.configure(File(app.cacheDir, "album").path, false)
        ImageEffectModule.initialize(app, "test-device", "test-product")
        // Polls for up to 20 until reading the OSS repository stops throwing, which means the
        // module has finished its setup.
        waitUntil(20) { runCatching { ImageEffectModule.getResultAtOssRepository }.isSuccess }
    }

    @Test
    fun capturedFrameIsEnhancedPreviewedSavedAndHandedBack() {
        val intent = Intent(app, VideoEditActivity::class.java).putExtra("video_path", video())
        val edit = Robolectric.buildActivity(VideoEditActivity::class.java, intent).setup().get()
        edit.findViewById<TextView>(R.id.btn_right).performClick()
        // Capturing the frame runs off the main thread, so the test polls until the editor has
        // asked to start an activity for a result.
        waitUntil(30) { shadowOf(edit).peekNextStartedActivityForResult() != null }
        val started = shadowOf(edit).nextStartedActivityForResult.intent
        assertEquals(PreviewActivity::class.java.name, started.component!!.className)
        // Both bitmaps are handed to the preview through this holder, not through the intent.
        assertNotNull(BitmapHolder.firstBitmap)
        assertNotNull(BitmapHolder.secondBitmap)

        // The preview is built from the exact intent the editor sent.
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, started).setup().get()
        preview.findViewById<TextView>(R.id.btn_right).performClick()
        waitUntil(10) { preview.isFinishing }
        val saved = shadowOf(preview).resultIntent
        assertEquals(ResultConstants.RESULT_CODE_OK, shadowOf(preview).resultCode)
        val path = saved.getStringExtra(ResultConstants.EXTRA_RESULT_PATH)!!
        // The saved file must exist and be non-empty.
        assertTrue(File(path).length() > 0)

        // This plays the preview's answer back into the editor. The editor then finishes and
        // forwards the same code and path.
        shadowOf(edit).receiveResult(started, shadowOf(preview).resultCode, saved)
        assertTrue(edit.isFinishing)
        assertEquals(ResultConstants.RESULT_CODE_OK, shadowOf(edit).resultCode)
        assertEquals(path, shadowOf(edit).resultIntent.getStringExtra(ResultConstants.EXTRA_RESULT_PATH))
    }

    @Test
    fun leavingThePreviewWithoutSavingComesBackToTheVideo() {
        val intent = Intent(app, VideoEditActivity::class.java).putExtra("video_path", video())
        val edit = Robolectric.buildActivity(VideoEditActivity::class.java, intent).setup().get()
        edit.findViewById<TextView>(R.id.btn_right).performClick()
        waitUntil(30) { shadowOf(edit).peekNextStartedActivityForResult() != null }
        // A cancelled preview with no data must leave the editor open.
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertFalse(edit.isFinishing)
    }

    @Test
    fun editorRecreatedBySystemShowsOneVideo() {
        val intent = Intent(app, VideoEditActivity::class.java).putExtra("video_path", video())
        val edit = Robolectric.buildActivity(VideoEditActivity::class.java, intent).setup()
        // After recreation, exactly one editor fragment with one scene must exist, not a restored
        // fragment plus a new one.
        edit.recreate()
        val shown = edit.get().supportFragmentManager.fragments.filterIsInstance<VideoEditFragment>()
        assertEquals(1, shown.size)
        assertEquals(1, shown[0].scenes.size)
    }

    @Test
    fun missingVideoClosesTheScreen() {
        // The file is never written or registered, so the editor finishes during setup.
        val intent = Intent(app, VideoEditActivity::class.java).putExtra("video_path", File(app.cacheDir, "gone.mp4").path)
        val edit = Robolectric.buildActivity(VideoEditActivity::class.java, intent).setup().get()
        assertTrue(edit.isFinishing)
    }

    @Test
    fun failedCaptureClosesTheProgressDialog() {
        val intent = Intent(app, VideoEditActivity::class.java).putExtra("video_path", video("noframes.mp4", frame = false))
        val edit = Robolectric.buildActivity(VideoEditActivity::class.java, intent).setup().get()
        edit.findViewById<TextView>(R.id.btn_right).performClick()
        // The polling waits for the editor's export-failure toast, compared as a literal.
        waitUntil(30) { ShadowToast.getTextOfLatestToast() == "导出失败!" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(null, shadowOf(edit).peekNextStartedActivityForResult())
    }

    @Test
    fun enhanceFailureShowsTheErrorDialogAndStaysOnTheVideo() {
        val intent = Intent(app, VideoEditActivity::class.java).putExtra("video_path", video())
        val edit = Robolectric.buildActivity(VideoEditActivity::class.java, intent).setup().get()
        // Both values are global, so they are saved here and restored in finally, and tests that
        // run after this one keep the local server.
        val url = Const.url
        val repository = ImageEffectModule.dewatermarkRepository
        try {
            // Loopback port 1 refuses the connection, so the upload fails quickly instead of
            // timing out.
            Const.url = "http://127.0.0.1:1/" // nothing listens: the upload fails
            // A fresh repository is set while the failing URL is in place.
            ImageEffectModule.dewatermarkRepository = DewatermarkRepository("test-device", 0, "test-product")
            edit.findViewById<TextView>(R.id.btn_right).performClick()
            waitUntil(30) { ShadowDialog.getLatestDialog() is ErrorDialog }
        } finally {
            Const.url = url
            ImageEffectModule.dewatermarkRepository = repository
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Confirming closes the dialog. No preview is started and the editor stays open.
        dialog.findViewById<TextView>(R.id.confirm).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(null, shadowOf(edit).peekNextStartedActivityForResult())
        assertFalse(edit.isFinishing)
    }

    @Test
    fun tappingTheFlipHandleInControlModeFlipsTheImage() {
        val view = DragView(app)
        view.setFlipType(FlipType.FLIP_TYPE_NONE)
        view.setImageStyle("", false)
        view.setControl(true)
        view.setTouchable(true)
        // the flip icon is drawn over the top-left corner: a tap in its middle
        val half = BitmapFactory.decodeResource(app.resources, R.drawable.vepub_flip_type_horizontal_new).width / 2f
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, half, half, 0))
        assertEquals(FlipType.FLIP_TYPE_HORIZONTAL, view.flipType)
    }

    @Test
    fun controlModeDrawsTheDeleteAndScaleHandles() {
        val view = DragView(app)
        view.setFlipType(FlipType.FLIP_TYPE_NONE)
        view.setImageStyle("", false)
        view.setControl(true)
        val canvas = Canvas()
        view.draw(canvas)
        // Robolectric's canvas shadow records the drawn bitmaps, and the check looks for both
        // handle drawables by name.
        val drawn = shadowOf(canvas).description
        assertTrue(drawn, drawn.contains("vepub_subtitle_effect_delete_new") && drawn.contains("vepub_subtitle_effect_controller_new"))
    }

    @Test
    fun shownRectIsTheFrameAsFractionsOfTheParent() {
        val parent = FrameLayout(app)
        val view = DragView(app)
        parent.addView(view)
        parent.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        parent.layout(0, 0, 800, 600)
        view.setFlipType(FlipType.FLIP_TYPE_NONE)
        // no picture: a 400x60 box around the centre, here the parent's top left corner
        view.setImageStyle("", false)
        // With no picture, the box is 400x60 around (0,0) inside an 800x600 parent. That gives
        // -200/800 = -0.25, 200/800 = 0.25, -30/600 = -0.05 and 30/600 = 0.05.
        assertEquals(RectF(-0.25f, -0.05f, 0.25f, 0.05f), view.showRectF)
    }

    @Test
    fun trimHandleHeldAtTheScreenEdgeMovesStepByStep() {
        val intent = Intent(app, VideoEditActivity::class.java).putExtra("video_path", video())
        // visible() attaches and lays out the views, so the timeline has a real width and height
        // to draw into.
        val edit = Robolectric.buildActivity(VideoEditActivity::class.java, intent).setup().visible().get()
        val scenes = (edit.supportFragmentManager.findFragmentById(R.id.video_container) as VideoEditFragment).scenes
        // the timeline with its trim handles: the scenes given to it, the clip selected
        val line = edit.findViewById<ThumbNailLineGrop>(R.id.thumbnail)
        // The line reads its scenes through this listener. Index 0 selects the only clip, and
        // drawing places the trim handles.
        line.setVideoHandleListener { scenes }
        line.setIndex(0)
        line.draw(Canvas(Bitmap.createBitmap(line.width, line.height, Bitmap.Config.ARGB_8888)))
        // the start handle, left of the clip, dragged into the right fifth of the screen
        val now = SystemClock.uptimeMillis()
        // 10 px left of the first child is where the start handle is touched.
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, line.getChildAt(0).left - 10f, 5f, 0))
        // The last pixel column of the display is inside the right fifth, which triggers stepping
        // at the edge.
        val edge = app.resources.displayMetrics.widthPixels - 1f
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, edge, 5f, 0))
        // idle() runs only tasks that are already due, so just the first step happens here.
        shadowOf(Looper.getMainLooper()).idle()
        val media = scenes[0].allMedia[0]
        // one step at once, the rest paced until the start stops 0.1 s before the end
        assertTrue(media.trimStart > 0f && media.trimStart < 2.9f)
        // Two seconds of looper time let the paced steps run on until the start reaches its limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(2.9f, media.trimStart, 0.001f)
    }

    @Test
    fun timelineTellsItsListenersOfAScrollBegun() {
        val view = TimelineHorizontalScrollView(app)
        var begun = 0
        view.addScrollListener(object : ScrollProgressListener {
            override fun onScrollBegin(scrollableView: View, offsetX: Int, offsetY: Int, byTouch: Boolean) { begun++ }
            override fun onScrollProgress(scrollableView: View, offsetX: Int, offsetY: Int, byTouch: Boolean) {}
            override fun onScrollEnd(scrollableView: View, offsetX: Int, offsetY: Int, byTouch: Boolean) {}
        })
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // A single ACTION_DOWN must report the start of a scroll exactly once.
        assertEquals(1, begun)
    }

    @Test
    fun timelineHeldStillWithoutALongPressListenerStillReportsTheLift() {
        // The timeline is hosted in a real activity window, so long-press timing runs on the main
        // looper.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val timeline = TimelineHorizontalScrollView(host).also { host.setContentView(it) }
        var lifts = 0
        timeline.setViewTouchListener(object : TouchActionListener {
            override fun onActionDown() {}
            override fun onActionMove() {}
            override fun onActionUp() { lifts++ }
        })
        timeline.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // Holding past the long-press timeout, with no long-press listener set, must not swallow
        // the lift that follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        timeline.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 10f, 10f, 0))
        assertEquals(1, lifts)
    }
}
