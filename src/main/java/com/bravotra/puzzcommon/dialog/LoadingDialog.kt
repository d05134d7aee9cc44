/*
 * Shows one loading dialog at a time in a fixed 150dp square window, with optional message text;
 * dismiss closes whichever dialog was shown last.
 */
package com.bravotra.puzzcommon.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.bravotra.puzzcommon.R
import com.bravotra.puzzcommon.util.BitmapUtil2

@SuppressLint("StaticFieldLeak")
object LoadingDialog {
    private var dialog: Dialog? = null
    private var tv_message: TextView? = null

    fun dismiss() {
        dialog?.dismiss()
    }

    fun show(context: Context, content: String = "", cancelable: Boolean = false) {
        // The earlier dialog is closed before the field is overwritten, so it is not left on
        // screen with no reference.
        dialog?.dismiss()
        dialog = CustomDialog(context, R.style.loading_dialog)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_layout_puzzle, null)
        tv_message = view.findViewById(R.id.tx_empty)
        // An empty content keeps the text set in the layout.
        if (content.isNotEmpty()) {
            tv_message!!.text = content
        }
        dialog!!.setContentView(view)
        // When cancelable is false, the back key cannot cancel the dialog; when true, back still
        // cancels but touches outside do not.
        if (!cancelable) {
            dialog!!.setCancelable(cancelable)
        } else {
            dialog!!.setCanceledOnTouchOutside(false)
        }

        var lp : WindowManager.LayoutParams? = dialog?.window?.attributes
        lp!!.width = BitmapUtil2.dpToPx(context,150F)
        lp!!.height = BitmapUtil2.dpToPx(context,150F)
        dialog?.window?.attributes = lp

        dialog!!.show()
    }

}
