/*
 * Builds and shows a one-off error dialog with a message and a confirm button. Each call creates a
 * new Dialog that only its own button listener refers to.
 */
package com.solnero.imageeffectuisdk.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.solnero.imageeffectuisdk.R

object ErrorDialogHelper {
    /**
     * error 错误弹框
     */
    fun showErrorDialog(activity: Activity, error: String, confirm: () -> Unit) {
        val mDialog = Dialog(activity, R.style.manage_dialog)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_error, null)
        // 初始化布局控件
        val errorMsg: TextView = view.findViewById(R.id.error_message)
         // The dialog is dismissed before confirm runs, so the callback runs with it already
         // closed.
         view.findViewById<TextView>(R.id.confirm).setOnClickListener {
             mDialog.dismiss()
             confirm()
         }
        errorMsg.text = error
        // 将自定义好的布局设置进dialog
        mDialog.setContentView(view)
        mDialog.show()
        // Gravity and width are set after show; the width is 70% of the display width, for example
        // 756 px on a 1080 px screen.
        mDialog.window!!.setGravity(Gravity.CENTER)
        val manager = activity.windowManager
        val display = manager.defaultDisplay
        val lp = mDialog.window!!.attributes
        lp.width = (display.width * 0.7).toInt()
        mDialog.window!!.attributes = lp
    }
}
