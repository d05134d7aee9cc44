/*
 * Shows a centered modal error dialog with one confirm button, sized to 70% of the display width.
 */
package app.ui.error

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.pelvovik.R

object ErrorDialog {


    fun show(activity: Activity, error: String, confirm: () -> Unit) {
        val dialog = Dialog(activity, R.style.manage_dialog)
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_error_layout, null)
        val errorView = contentView.findViewById<TextView>(R.id.error)
        contentView.findViewById<TextView>(R.id.confirm).apply {
            setOnClickListener {
                // Dismissal happens before the callback, so confirm runs with the dialog already
                // closed.
                dialog.dismiss()
                confirm()
            }
        }
        // The message text is set before show(), and the window is sized afterwards.
        errorView.text = error
        dialog.setContentView(contentView)
        dialog.show()

        // Gravity and width are set on the window only after show().
        dialog.window!!.setGravity(Gravity.CENTER)
        val manager = activity.windowManager
        val display = manager.defaultDisplay
        val params = dialog.window!!.attributes
        // For example, a display 1080 px wide gives a dialog width of 756 px.
        params.width = (display.width * 0.7).toInt()
        dialog.window!!.attributes = params
    }
}
