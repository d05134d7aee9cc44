/*
 * Provides a dialog fragment base whose content comes from data binding: a subclass sets layoutId
 * before onCreateView inflates that layout into mVDB. onStart then clears the window background.
 * When fullWidth is 1, onViewCreated also pins the dialog to the bottom of the screen and
 * stretches it to the display width.
 */
package com.bravotra.baselib.dialog

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

open class BaseVDBDialogFragment<VDB : ViewDataBinding> : DialogFragment() {

    /**
     * Read only in onCreateView, so a subclass must set it before the view is created.
     */
    protected var layoutId: Int = 0
    protected var fullWidth: Int = 0

    lateinit var mVDB: VDB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDB = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return mVDB.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any value other than 1 leaves the window at its default gravity and width.
        if (1 == fullWidth) {
            val point = Point()
            requireActivity().windowManager.defaultDisplay.getSize(point)
            dialog?.window?.setGravity(Gravity.BOTTOM)
            dialog?.window?.attributes?.width = point.x
        }
    }
}
