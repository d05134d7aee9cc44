package com.garsalix.teleprompter.dialog

import android.app.Activity
import android.app.AlertDialog
import com.garsalix.teleprompter.R

/**
 * Asks before leaving a result screen whose work is not saved: leave (the listener closes the
 * screen) or stay.
 */
class ExitConfirmDialog {

    interface DismissListener {
        fun onDismiss()
    }

    private var listener: DismissListener? = null

    fun setDismissListener(listener: DismissListener) {
        this.listener = listener
    }

    fun show(activity: Activity) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.exit_confirm_message)
            .setPositiveButton(R.string.exit_confirm_leave) { dialog, _ ->
                dialog.dismiss()
                listener?.onDismiss()
            }
            .setNegativeButton(R.string.exit_confirm_stay, null)
            .show()
    }
}
