/*
 * Builds two confirmation dialogs, one asking whether to abandon editing and one saying that
 * preview is unavailable. Both go through the same steps: inflate the layout, wire the cancel and
 * confirm buttons, show the dialog, then center its window and set its width. Cancel only
 * dismisses the dialog. Confirm runs the caller's callback first and then dismisses. Each call
 * creates a new dialog and keeps no reference to it.
 */
package com.module.duikouxing.view

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.module.duikouxing.R
import com.module.duikouxing.utils.SafeDialog
import com.module.duikouxing.utils.onNotQuickClick

class ShowDialog {

    /**
     * 放弃编辑确认对话框
     */
    fun abandonEdit(activity: Activity, confirm: () -> Unit){
        val alertDialog = SafeDialog(activity, R.style.dialog_style)
        val alertView = LayoutInflater.from(activity)
                .inflate(R.layout.duikouxing_dialog_abandon_edit, null)
        alertView.findViewById<View>(R.id.btn_cancel).onNotQuickClick {
            alertDialog.dismiss()
        }
        alertView.findViewById<View>(R.id.btn_confirm).onNotQuickClick {
            confirm()
            alertDialog.dismiss()
        }
        alertDialog.setContentView(alertView)
        alertDialog.show()
        // Gravity and width are applied after show(), when the dialog's window is in use. The
        // width is 80 percent of the display width, so a 1080 px display gives 864 px, and the
        // height is left unchanged.
        alertDialog.window!!.setGravity(Gravity.CENTER)
        val d = activity.windowManager.defaultDisplay
        val lp = alertDialog.window!!.attributes
        lp.width = (d.width * 0.8).toInt()
        alertDialog.window!!.attributes = lp
    }

    /**
     * 提示不可预览对话框
     */
    fun canNotPreview(activity: Activity, confirm: () -> Unit){
        val alertDialog = SafeDialog(activity, R.style.dialog_style)
        val alertView = LayoutInflater.from(activity)
                .inflate(R.layout.duikouxing_dialog_cannot_preview, null)
        alertView.findViewById<View>(R.id.btn_cancel).onNotQuickClick {
            alertDialog.dismiss()
        }
        alertView.findViewById<View>(R.id.btn_confirm).onNotQuickClick {
            confirm()
            alertDialog.dismiss()
        }
        alertDialog.setContentView(alertView)
        alertDialog.show()
        alertDialog.window!!.setGravity(Gravity.CENTER)
        val d = activity.windowManager.defaultDisplay
        val lp = alertDialog.window!!.attributes
        lp.width = (d.width * 0.8).toInt()
        alertDialog.window!!.attributes = lp
    }
}
