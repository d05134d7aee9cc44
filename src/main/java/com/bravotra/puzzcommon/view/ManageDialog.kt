/*
 * Guards show and dismiss with an isShowing check and prints then swallows any Exception they
 * throw, so setVisible can be called with the same value repeatedly without a second show or a
 * failing dismiss. On creation it inflates the layout, fills the title view only when a title is
 * given, and sizes the window to a square whose side comes from one dimension resource.
 */
package com.bravotra.puzzcommon.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bravotra.puzzcommon.R

/**
 * Non-cancelable dialog showing the puzzle manage layout with an optional title text.
 */
class ManageDialog @JvmOverloads constructor(
        private val activity: Activity,
        private val title: String?
) : Dialog(activity, R.style.manage_dialog) {

    fun setVisible(mVisible: Boolean) {
        if (mVisible) show() else dismiss()
    }

    override fun dismiss() {
        try {
            if (isShowing) {
                super.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = View.inflate(activity, R.layout.dialog_puzzle_manage, null)
        val txEmpty = view.findViewById<TextView>(R.id.tx_empty)
        // A null title leaves the text view with whatever visibility the layout declares.
        if (title != null) {
            txEmpty.text = title
            txEmpty.visibility = View.VISIBLE
        }
        setContentView(view)
        setCancelable(false)
        activity.windowManager.defaultDisplay
        val params = window!!.attributes
        params.width = activity.resources.getDimensionPixelOffset(R.dimen.dp_130)
        params.height = activity.resources.getDimensionPixelOffset(R.dimen.dp_130)
        window!!.attributes = params
    }

    override fun show() {
        try {
            if (!isShowing) {
                super.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
