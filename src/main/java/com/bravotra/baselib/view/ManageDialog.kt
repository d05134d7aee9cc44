/*
 * Shows a non-cancelable dialog of fixed size, built from an inflated layout with an optional
 * title. show and dismiss check isShowing first and print any exception instead of throwing it, so
 * setDialogVisible can be called repeatedly with the same value. The content and window size are
 * set in onCreate, which runs when the dialog is first shown.
 */
package com.bravotra.baselib.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bravotra.baselib.R

class ManageDialog(private val activity: Activity, private val title: String?) :
    Dialog(activity, R.style.manage_dialog) {
    fun setDialogVisible(visible: Boolean) {
        if (visible)
            show()
        else
            dismiss()
    }

    override fun dismiss() {
        try {
            if (isShowing) {
                super.dismiss()
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    override fun show() {
        try {
            if (!isShowing) {
                super.show()
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = View.inflate(activity, R.layout.dialog_manage, null)
        val tvTitle = view.findViewById<TextView>(R.id.tx_empty)
        // When title is null, the text view keeps the visibility set in the layout.
        if (title != null) {
            tvTitle.text = title
            tvTitle.visibility = View.VISIBLE
        }
        setContentView(view)
        // Back presses and outside touches do not close the dialog; only dismiss or
        // setDialogVisible(false) does.
        setCancelable(false)
        val mDisplay = activity.windowManager.defaultDisplay
        val attributes = window!!.attributes
        // Width and height use the same dimension, so the dialog window is square.
        attributes.width = activity.resources.getDimensionPixelOffset(R.dimen.dp130)
        attributes.height = activity.resources.getDimensionPixelOffset(R.dimen.dp130)
        window!!.attributes = attributes
    }
}
