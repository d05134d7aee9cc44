/*
 * Shows a full-screen loading dialog that the user cannot cancel, with an optional title line. The
 * layout and title are set up in onCreate. show and dismiss first check isShowing, so repeated
 * calls do nothing.
 */
package com.module.duikouxing.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.module.duikouxing.R

class AILoadingDialog (val activity: Activity , val title:String? = null) : Dialog(activity, R.style.loading_dialog) {

    private lateinit var txEmpty:TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(activity, R.layout.dialog_loading_layout, null)
        txEmpty = view.findViewById(R.id.tx_empty)
        title?.let {
            txEmpty.text = it
            txEmpty.visibility = View.VISIBLE
        }
        setContentView(view)
        setCancelable(false) //点击外部不可dismiss
        // The window is stretched to the display's full width and height, so the dialog covers the
        // whole screen.
        val d = activity.windowManager.defaultDisplay
        val lp = window!!.attributes
        lp.width = d.width
        lp.height = d.height
        window!!.attributes = lp
    }

    /**
     * txEmpty is assigned only in onCreate, which first runs when the dialog is shown or created,
     * so calling this earlier throws an uninitialized-property exception. The text view's
     * visibility is left as it is here.
     */
    fun setContent(content:String){
        txEmpty.text = content
    }

    fun setIsShow(isShow: Boolean) {
        if (isShow) {
            show()
        } else {
            dismiss()
        }
    }

    /**
     * Any exception from the framework dismiss is printed instead of being passed to the caller.
     */
    override fun dismiss() {
        try {
            if (isShowing) {
                super.dismiss()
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
