/*
 * A dialog pinned to the bottom of the screen at full width, with shoot, album and cancel entries.
 * Each choice dismisses the dialog first and then calls the listener; cancel only dismisses.
 */
package com.solnero.imageeffectuisdk.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.solnero.imageeffectuisdk.R

/** Asks where the face for a dress-up comes from: the camera or the album. */
class DressUpDialog(context: Context) : Dialog(context) {

    interface OnDressUpListener {
        fun onShootSelected()
        fun onAlbumSelected()
    }

    /**
     * Null until setListener; a choice made without a listener only closes the dialog.
     */
    private var listener: OnDressUpListener? = null

    fun setListener(listener: OnDressUpListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_dress_up)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.tv_shoot).setOnClickListener {
            // Dismissed before the callback, so the listener can open the camera or album without
            // this dialog still showing.
            dismiss()
            listener?.onShootSelected()
        }
        findViewById<TextView>(R.id.album).setOnClickListener {
            dismiss()
            listener?.onAlbumSelected()
        }
        findViewById<TextView>(R.id.cancel_button).setOnClickListener { dismiss() }
    }
}
