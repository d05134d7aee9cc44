package com.pelvovik.utils

import android.app.Activity
import android.app.AlertDialog

/**
 * Two-button confirmation dialogs of the editing modules.
 */
object DialogVEMultiUtils {

    interface OnDialogItemClickVEMulti {
        fun onLeft()

        fun onRight()
    }

    /**
     * Asks whether to leave an unsaved edit: the left button (e.g. "离开") and the right one (e.g.
     * "取消") each close the dialog and report to the listener.
     */
    fun showEditSave(
        activity: Activity,
        message: String,
        left: String,
        right: String,
        listener: OnDialogItemClickVEMulti
    ): AlertDialog {
        return AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(left) { _, _ -> listener.onLeft() }
            .setNegativeButton(right) { _, _ -> listener.onRight() }
            .show()
    }
}
