/*
 * Shows a fixed-size modal dialog with a circular progress bar and an optional title. Callers push
 * values through setCurrentProgress while it is showing. The bar starts at 5 when the dialog is
 * first created. It is reset to 0 whenever a showing dialog is dismissed, so a later show starts
 * from 0 until a new value arrives. show and dismiss skip the call when the dialog is already in
 * the requested state, and they print exceptions instead of throwing them.
 */
package com.module.duikouxing.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.module.duikouxing.R
import com.module.imageeffect.util.DimenUtil
import com.solnero.imageeffectuisdk.ui.view.CustomCircleProgressBar

class ProgressDialog (val activity: Activity , val title: String? = null) : Dialog(activity, R.style.veliteuisdk_manage_dialog) {

    private lateinit var progressView: CustomCircleProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(activity, R.layout.duikouxing_image_effect_dialog_progress, null)
        val tv = view.findViewById<TextView>(R.id.tx_empty)
        progressView = view.findViewById(R.id.file_progress)
        progressView.setProgress(5)
        title?.let {
            tv.text = it
            tv.visibility = View.VISIBLE
        }
        setContentView(view)
        setCancelable(false) //点击外部不可dismiss
        val d = activity.windowManager.defaultDisplay
        val lp = window!!.attributes
        // The 170 by 180 dp size is converted to pixels by DimenUtil.dp2px, so the box does not
        // follow the display size.
        lp.width = DimenUtil.dp2px(activity, 170f)
        lp.height = DimenUtil.dp2px(activity, 180f)
        window!!.attributes = lp
    }

    /**
     * progressView is bound in onCreate, so this must not run before the dialog is first shown or
     * created.
     */
    fun setCurrentProgress(value: Int){
        progressView.setProgress(value)
    }

    fun setIsShow(isShow: Boolean) {
        if (isShow) {
            show()
        } else {
            dismiss()
        }
    }

    override fun dismiss() {
        try {
            if (isShowing) {
                super.dismiss()
                // The reset runs only when the dialog was actually showing, after the window has
                // closed.
                progressView.setProgress(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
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
