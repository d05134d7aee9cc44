/*
 * Builds two modal dialogs from layouts. Neither can be cancelled by the back key or an outside
 * touch, and each is resized to 80% of the screen width after it is shown. showAuthority fills the
 * permission prompt from a list of AuthorityEntity and wires its two buttons to caller callbacks.
 * showTimeAlter shows a notice that closes only through its confirm button.
 */
package com.module.duikouxing.utils

import android.app.Activity
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.module.duikouxing.R
import java.util.ArrayList

object ShowDialog {
    /**
     * 权限请求弹窗
     */
    fun showAuthority(context: Activity, authorList: ArrayList<AuthorityEntity>, open: () -> Unit, cancel: (() -> Unit)? = null) {
        val myDialog = SafeDialog(context, R.style.dialog_style)
        val dialoginflater = LayoutInflater.from(context)
        val dialogview = dialoginflater.inflate(R.layout.dialog_show_auth, null)
        val rlPhoto = dialogview.findViewById<RelativeLayout>(R.id.rl_photo)
        val btnCancel: TextView = dialogview.findViewById(R.id.btn_cancel)
        val btnAuth: TextView = dialogview.findViewById(R.id.btn_auth)
        val tvAllowPhotoContent: TextView = dialogview.findViewById(R.id.tv_allow_photo_content)

        // 根据权限类型更新UI
        authorList.forEach {
            // Only EXTERNAL_STORAGE entries change the view; if several appear, the last one's
            // text and grant state win.
            when (it.name) {
                AuthorityEntity.AuthorityName.EXTERNAL_STORAGE -> {
                    tvAllowPhotoContent.text = it.authorityContent
                    // The photo row is hidden when that permission is already granted and shown
                    // otherwise.
                    if (it.hasAuthority) rlPhoto.visibility = View.GONE else  rlPhoto.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }

        // Both buttons run their callback before dismissing, so the callback executes while the
        // dialog is still on screen.
        btnCancel.onNotQuickClick {

            if (cancel != null) {
                cancel()
            }
            myDialog.dismiss()
        }
        btnAuth.onNotQuickClick {
            open()
            myDialog.dismiss()
        }
        myDialog.setCancelable(false)
        myDialog.setContentView(dialogview)
        myDialog.show()
        // Width is set after show(), once the window exists; for example, a 1080-pixel-wide
        // display gives 864.
        val params = myDialog.window!!.attributes
        params.width = (Resources.getSystem().displayMetrics.widthPixels * 0.8).toInt()
        myDialog.window!!.attributes = params
    }


    /**
     * 时间提示弹窗
     */
    fun showTimeAlter(context: Activity) {
        val myDialog = SafeDialog(context, R.style.dialog_style)
        val dialoginflater = LayoutInflater.from(context)
        val dialogview = dialoginflater.inflate(R.layout.duikouxing_dialog_time_alter, null)
        val tvConfirm: TextView = dialogview.findViewById(R.id.tv_confirm)

        tvConfirm.onNotQuickClick {
            myDialog.dismiss()
        }
        // Back presses cannot close it, so tv_confirm is the only way to dismiss it.
        myDialog.setCancelable(false)
        myDialog.setContentView(dialogview)
        myDialog.show()
        val params = myDialog.window!!.attributes
        params.width = (Resources.getSystem().displayMetrics.widthPixels * 0.8).toInt()
        myDialog.window!!.attributes = params
    }
}
