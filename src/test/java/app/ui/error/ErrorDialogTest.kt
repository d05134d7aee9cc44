package app.ui.error

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.pelvovik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The error dialog as the effect screen shows it on a failed task: message, then confirm closes it and runs the action. */
@RunWith(RobolectricTestRunner::class)
class ErrorDialogTest {
    @Test
    fun confirmClosesTheDialogThenRunsTheAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var closedFirst: Boolean? = null
        ErrorDialog.show(activity, "当前网络不佳，请检查网络") { closedFirst = !ShadowDialog.getLatestDialog().isShowing }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("当前网络不佳，请检查网络", dialog.findViewById<TextView>(R.id.error).text.toString())
        dialog.findViewById<View>(R.id.confirm).performClick()
        assertEquals(true, closedFirst)
        assertFalse(dialog.isShowing)
    }
}
