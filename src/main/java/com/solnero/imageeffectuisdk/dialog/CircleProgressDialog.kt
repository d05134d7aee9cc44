/*
 * Shows a non-cancelable dialog with a circular progress bar and an optional title, driven by
 * setDialogVisible and setProgress. onCreate runs on the first show, builds the view and starts
 * the bar at 5. dismiss resets the bar to 0, and onCreate does not run again, so a later show
 * starts from 0 rather than 5. show and dismiss check isShowing and print exceptions instead of
 * throwing.
 */
package com.solnero.imageeffectuisdk.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.solnero.imageeffectuisdk.R
import com.solnero.imageeffectuisdk.ui.view.CustomCircleProgressBar

class CircleProgressDialog(private val activity: Activity, private val title: String?) : Dialog(
    activity, R.style.manage_dialog
) {
    private lateinit var progressView: CustomCircleProgressBar

    /**
     * progressView is assigned in onCreate, so calling this before the first show throws
     * UninitializedPropertyAccessException.
     */
    fun setProgress(progress: Int) {
        progressView.progress = progress
    }

    fun setDialogVisible(visible: Boolean) {
        if (visible) {
            show()
        } else {
            dismiss()
        }
    }

    /**
     * A dismiss while the dialog is hidden leaves the progress value as it is.
     */
    override fun dismiss() {
        try {
            if (isShowing) {
                super.dismiss()
                progressView.progress = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = View.inflate(activity, R.layout.dialog_progress, null)
        val empty = content.findViewById<TextView>(R.id.tx_empty)
        progressView = content.findViewById(R.id.file_progress)
        progressView.setProgress(5)
        // A null title leaves tx_empty with its layout visibility; a non-null title is shown as
        // its text.
        if (title != null) {
            empty.text = title
            empty.visibility = View.VISIBLE
        }
        setContentView(content)
        setCancelable(false)
        val manager = activity.windowManager
        val d = manager.defaultDisplay
        // The size is fixed at dp170 by dp180 whatever the display size.
        val p = window!!.attributes // 获取对话框当前的参数值
        p.width =
            activity.resources.getDimensionPixelOffset(R.dimen.dp170)
        p.height =
            activity.resources.getDimensionPixelOffset(R.dimen.dp180)
        window!!.attributes = p // 设置生效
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
