/*
 * Builds two custom AllcomDialog variants with a shared style: an error dialog with a title,
 * message and close icon, and a two-button prompt. Each show call stores the new dialog in the
 * shared field and keeps a local reference for its click handlers. It wires listener callbacks
 * that fire before dismissal, shows the dialog, then widens its window to 80% of the screen.
 * JvmStatic lets Java callers use both methods as statics.
 */
package com.elvivik.allcommon.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.elvivik.allcommon.R

object DialogHelper {
    /**
     * Holds only the most recently shown dialog. Every show call overwrites it; the click
     * handlers dismiss the dialog they belong to.
     */
    lateinit var dialog: Dialog


    /**
     * Tapping the message text counts as confirm, and tapping the close icon counts as cancel.
     */
    @JvmStatic
    fun showErrorDialog(context: Context,title:String,error:String,listener: ConfirmListener) {
        dialog = AllcomDialog(context, R.style.allcom_dialog_style)
        // The handlers use this local copy, so a later show call that overwrites the field cannot
        // make them dismiss a different dialog.
        val current = dialog
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.dialog_allcom_error2, null)
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvError: TextView = view.findViewById(R.id.tv_error)
        val imageClose: ImageView = view.findViewById(R.id.image_close)

        tvTitle.text = title
        tvError.text = error
        // The listener runs first and the dialog closes afterwards.
        tvError.setOnClickListener(View.OnClickListener {
            listener.onConfirm()
            current.dismiss()
        })
        imageClose.setOnClickListener(View.OnClickListener {
            listener.onCancel()
            current.dismiss()
        })

        dialog.setContentView(view)
        // Touches outside do not close the error dialog. The prompt dialog never sets this.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        val params: WindowManager.LayoutParams = dialog.window!!.attributes
        // The width comes from the dialog context's display metrics; for example, 1080 px wide
        // gives 864 px.
        params.width = (dialog.context.resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog.window!!.attributes = params
    }

    /**
     * Follows the same flow as the error dialog: the left and right labels each fire their own
     * callback and then dismiss.
     */
    @JvmStatic
    fun showPromptDialog(context: Context,title:String,left:String,right:String,listener: PromptListener) {
        dialog = AllcomDialog(context, R.style.allcom_dialog_style)
        val current = dialog
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.dialog_allcom_prompt, null)
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvLeft:TextView = view.findViewById(R.id.tv_left)
        val tvRight:TextView = view.findViewById(R.id.tv_right)
        tvTitle.text = title
        tvLeft.text = left
        tvRight.text = right
        tvLeft.setOnClickListener(View.OnClickListener {
            listener.onLeft()
            current.dismiss()
        })
        tvRight.setOnClickListener(View.OnClickListener {
            listener.onRight()
            current.dismiss()
        })
        // The prompt keeps the default outside-touch behavior.
        dialog.setContentView(view)
        dialog.show()
        val params: WindowManager.LayoutParams = dialog.window!!.attributes
        params.width = (dialog.context.resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog.window!!.attributes = params
    }

    /**
     * onConfirm belongs to the message-text tap and onCancel to the close icon.
     */
    interface ConfirmListener {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * onLeft and onRight belong to the tv_left and tv_right views respectively.
     */
    interface PromptListener {
        fun onLeft()
        fun onRight()
    }
}
