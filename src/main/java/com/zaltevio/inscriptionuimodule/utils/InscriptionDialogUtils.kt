/*
 * Builds and shows single-use dialogs: one with edit and delete actions, one with three mode
 * choices, a permission prompt, and a save prompt with a back option. Each method creates its own
 * ActionDialog and inflates a layout. It then binds the buttons through bindOnNotQuickClick, sets
 * the content view and shows the dialog. Only after that does it adjust the window's gravity and
 * width. No state is kept between calls, so the callbacks are the only link back to the caller.
 * The order of callback and dismiss differs: the edit and save dialogs run the callback first,
 * while the other two dismiss first.
 */
package com.zaltevio.inscriptionuimodule.utils

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zaltevio.inscriptionuimodule.binding.ActionDialog
import com.zaltevio.inscriptionuimodule.R
import com.zaltevio.inscriptionuimodule.binding.adapter.bindOnNotQuickClick

object InscriptionDialogUtils {

    /**
     * This dialog sits at the bottom of the screen and spans the full display width. Cancel only
     * dismisses it, while edit and delete each run their callback before dismissing.
     */
    fun showEditDialog(activity: Activity, edit: () -> Unit, delete: () -> Unit) {
        val dialog = ActionDialog(activity, R.style.dialog_style_bottom)
        val itemView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_edit_inscription, null)
        val tvCancel = itemView.findViewById<AppCompatTextView>(R.id.tv_cancel)
        val llEdit = itemView.findViewById<LinearLayout>(R.id.ll_edit)
        val llDelete = itemView.findViewById<LinearLayout>(R.id.ll_delete)

        tvCancel.bindOnNotQuickClick {
            dialog.dismiss()
        }
        llEdit.bindOnNotQuickClick {
            edit()
            dialog.dismiss()
        }
        llDelete.bindOnNotQuickClick {
            delete()
            dialog.dismiss()
        }

        dialog.setContentView(itemView)
        dialog.show()

        val window = dialog.window
        // The window is force-unwrapped, so a dialog without a window throws here; the same holds
        // for every later dialog.window!! call.
        window!!.setGravity(Gravity.BOTTOM)
        val display = activity.windowManager.defaultDisplay
        val lp = dialog.window!!.attributes
        // The width is the full display width in pixels, for example 1080 on a 1080-pixel-wide
        // display.
        lp.width = display.width
        dialog.window!!.attributes = lp
    }

    fun showInscriptionDialog(
        activity: Activity,
        inscription: () -> Unit,
        suspension: () -> Unit,
        shooting: () -> Unit
    ) {
        // This uses the same centered style and 80% width as the permission and save prompts.
        val dialog = ActionDialog(activity, R.style.dialog_style)
        val itemView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_inscription_module, null)
        val tvCancel = itemView.findViewById<AppCompatTextView>(R.id.tv_cancel)
        val llInscription = itemView.findViewById<LinearLayout>(R.id.ll_inscription)
        val llSuspension = itemView.findViewById<LinearLayout>(R.id.ll_suspension)
        val llShooting = itemView.findViewById<LinearLayout>(R.id.ll_shooting)
        tvCancel.bindOnNotQuickClick {
            dialog.dismiss()
        }
        llInscription.bindOnNotQuickClick {
            // The dialog is dismissed before the callback is invoked, so the chosen action starts
            // with the dialog already closing, unlike showEditDialog.
            dialog.dismiss()
            inscription()
        }
        llSuspension.bindOnNotQuickClick {
            dialog.dismiss()
            suspension()
        }
        llShooting.bindOnNotQuickClick {
            dialog.dismiss()
            shooting()
        }
        dialog.setContentView(itemView)
        dialog.show()
        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        val display = activity.windowManager.defaultDisplay
        val lp = dialog.window!!.attributes
        // The width is eighty percent of the display width, truncated: a 1080-pixel display gives
        // 864.0 and then 864, and a 1081-pixel display gives 864.8 and then 864.
        lp.width = (display.width * 0.8).toInt()
        dialog.window!!.attributes = lp
    }

    /**
     *  权限弹窗
     *  @param list 是否拥有拍摄权限  0  麦克风权限  1 存储权限 2
     *
     */

    fun showPermissionDialog(activity: Activity, list: List<Boolean>, open: () -> Unit) {
        val dialog = ActionDialog(activity, R.style.dialog_style)
        val itemView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_permission, null)
        val ivCancel = itemView.findViewById<AppCompatImageView>(R.id.iv_close)
        val tvOpen = itemView.findViewById<AppCompatTextView>(R.id.tv_open)
        val llCamera = itemView.findViewById<LinearLayout>(R.id.ll_camera)
        val llMic = itemView.findViewById<LinearLayout>(R.id.ll_mic)
        val llSave = itemView.findViewById<LinearLayout>(R.id.ll_save)
        if (list[0]) {
            llCamera.visibility = View.GONE
        }
        if (list[1]) {
            llMic.visibility = View.GONE
        }
        if (list[2]) {
            llSave.visibility = View.GONE
        }
        ivCancel.bindOnNotQuickClick {
            dialog.dismiss()
        }
        // The dialog is dismissed first and then open is called; the close icon only dismisses and
        // never calls open.
        tvOpen.bindOnNotQuickClick {
            dialog.dismiss()
            open()
        }
        dialog.setContentView(itemView)
        dialog.show()
        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        val display = activity.windowManager.defaultDisplay
        val lp = dialog.window!!.attributes
        lp.width = (display.width * 0.8).toInt()
        dialog.window!!.attributes = lp
    }

    /**
     * Close only dismisses, while back and each option run their callback and then dismiss. After
     * showing, the dialog is made non-cancelable, which leaves dismissal to these buttons.
     */
    fun showSaveLinesDialog(
        activity: Activity,
        inscription: () -> Unit,
        suspension: () -> Unit,
        shooting: () -> Unit,
        back: () -> Unit
    ) {
        val dialog = ActionDialog(activity, R.style.dialog_style)
        val itemView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_save_lines, null)
        val ivClose = itemView.findViewById<AppCompatImageView>(R.id.iv_close)
        val tvBack = itemView.findViewById<AppCompatTextView>(R.id.tv_back)
        val llInscription = itemView.findViewById<LinearLayout>(R.id.ll_inscription)
        val llSuspension = itemView.findViewById<LinearLayout>(R.id.ll_suspension)
        val llShooting = itemView.findViewById<LinearLayout>(R.id.ll_shooting)
        ivClose.bindOnNotQuickClick {
            dialog.dismiss()
        }
        tvBack.bindOnNotQuickClick {
            back()
            dialog.dismiss()
        }
        llInscription.bindOnNotQuickClick {
            inscription.invoke()
            dialog.dismiss()
        }
        llSuspension.bindOnNotQuickClick {
            suspension.invoke()
            dialog.dismiss()
        }
        llShooting.bindOnNotQuickClick {
            shooting.invoke()
            dialog.dismiss()
        }
        dialog.setContentView(itemView)
        dialog.show()
        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        val display = activity.windowManager.defaultDisplay
        val lp = dialog.window!!.attributes
        lp.width = (display.width * 0.8).toInt()
        dialog.window!!.attributes = lp
        //设置点击阴影是否消失
        dialog.setCancelable(false)
    }

}
