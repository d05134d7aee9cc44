/*
 * Robolectric tests for the floating tool windows: the region picker, the drawing overlay, the
 * floating camera and the screenshot button. Each test builds a window on the application context
 * and shows it. It then idles the main looper and drives the window with synthetic drags or
 * performClick, checking what comes back through callbacks, private fields, toasts or started
 * services. Private state such as the paint strokes and the camera preview is read by reflection.
 * The camera test follows OutputFlags through its enabled and active flags as the camera window
 * opens and closes.
 */
package com.sr

import android.Manifest
import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.sr.core.RecSdkService
import com.sr.core.activity.VerifyActivity
import com.sr.uisdk.R
import org.robolectric.Robolectric
import com.sr.uisdk.api.SdkEntry2
import com.sr.uisdk.camera.FloatCameraWindow
import com.sr.uisdk.ui.PaintView
import com.sr.uisdk.ui.crop.CropView
import com.sr.uisdk.utils.OutputFlags
import com.sr.uisdk.widget.FloatCropWindow
import com.sr.uisdk.widget.FloatPaintWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FloatToolsJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Sends one complete gesture with a shared downTime: DOWN at the start point, a MOVE to the
     * midpoint, a MOVE to the target, then UP, 10 ms apart. For example, a drag from (10,10) to
     * (200,200) moves through (105,105).
     */
    private fun drag(view: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, toY, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, toY, 0))
    }

    @Test
    fun regionPickerReportsTheMovedSquareAsScreenFractions() {
        var reported: RectF? = null
        val window = FloatCropWindow(app) { _, rect -> reported = rect }
        window.show()
        // Runs the work queued on the main looper by show(), so the crop view has a size and a
        // crop rectangle before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val crop = window.findViewById<CropView>(R.id.cropView)
        val start = crop.crop
        // The picker starts with a square, equal in width and height within half a pixel.
        assertEquals(start.width(), start.height(), 0.5f)
        // drag the middle of the square down by 40 px
        drag(crop, start.centerX(), start.centerY(), start.centerX(), start.centerY() + 40)
        // Dragging from the centre moves the whole rectangle, so its top shifts by exactly the 40
        // px dragged.
        assertEquals(start.top + 40, crop.crop.top, 0.5f)

        // Confirming fires the constructor callback, which stores the area it reports.
        window.findViewById<View>(R.id.ivSure).performClick()
        val area = reported!!
        // The reported area is in fractions of the screen (0 to 1), not pixels; the top is
        // strictly positive because the square was moved down.
        assertTrue(area.left >= 0f && area.right <= 1f && area.top > 0f && area.bottom <= 1f)
        // The move did not resize the square.
        assertEquals(start.width(), crop.crop.width(), 0.5f)
    }

    @Test
    fun drawingOverTheScreenKeepsStrokesUntilUndoAndClear() {
        var closed = false
        val window = FloatPaintWindow(app) { closed = true }
        window.show()
        shadowOf(Looper.getMainLooper()).idle()
        val paint = window.findViewById<PaintView>(R.id.vPaintView)
        // Gives the paint view a 320x470 layout so that both drags land inside its bounds.
        paint.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
        paint.layout(0, 0, 320, 470)
        drag(paint, 10f, 10f, 200f, 200f)
        drag(paint, 20f, 300f, 250f, 310f)
        // strokes is private, so it is read by reflection and re-read after each click to see the
        // current list.
        val strokes = PaintView::class.java.getDeclaredField("strokes").apply { isAccessible = true }
        assertEquals(2, (strokes.get(paint) as List<*>).size)
        window.findViewById<View>(R.id.sr_paint_back).performClick()
        // The back button removes only the most recent stroke.
        assertEquals(1, (strokes.get(paint) as List<*>).size)
        window.findViewById<View>(R.id.sr_paint_close).performClick()
        assertTrue(closed)
    }

    @Test
    fun floatingCameraNeedsTheCameraPermissionThenShowsItsWindow() {
        SdkEntry2.openCamera(app)
        // Without the CAMERA permission, openCamera only shows the permission toast and leaves
        // output disabled.
        assertEquals(app.getString(R.string.permission_camera_error), ShadowToast.getTextOfLatestToast())
        assertFalse(OutputFlags.getInstance().enabled)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        SdkEntry2.openCamera(app)
        val camera = FloatCameraWindow.getInstance()
        val preview = FloatCameraWindow::class.java.getDeclaredField("previewView").apply { isAccessible = true }.get(camera) as View
        // A preview with a parent shows that the floating window was added.
        assertNotNull(preview.parent)
        assertTrue(OutputFlags.getInstance().active)
        SdkEntry2.openCamera(app) // still preparing: ignored
        assertNotNull(preview.parent)
        // Removing the window detaches the preview and clears the active flag.
        camera.removeFloatView()
        assertEquals(null, preview.parent)
        assertFalse(OutputFlags.getInstance().active)
    }

    @Test
    fun shotFromThePaintToolsAsksForConsentThenTheServiceTakesIt() {
        // Initialises the SDK with an output directory under externalCacheDir before the paint
        // tools are used.
        SdkEntry2.initialize(app, "YOUR_APP_KEY", "", "YOUR_LICENSE_KEY", app.externalCacheDir!!.path, "DCIM/teleprompter", false)
        val window = FloatPaintWindow(app) { }
        window.show()
        window.findViewById<View>(R.id.sr_paint_shot).performClick()
        // The shot button starts RecSdkService with messageType 100 and intent_action 1.
        val shot = shadowOf(app).nextStartedService
        assertEquals(RecSdkService::class.java.name, shot.component!!.className)
        assertEquals(100, shot.getIntExtra("com.srsdk.messageType", 0))
        assertEquals(1, shot.getIntExtra("intent_action", 0))
        // Running that intent through the service opens VerifyActivity for consent instead of
        // taking the shot at once.
        Robolectric.buildService(RecSdkService::class.java, shot).create().startCommand(0, 1)
        assertEquals(VerifyActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
