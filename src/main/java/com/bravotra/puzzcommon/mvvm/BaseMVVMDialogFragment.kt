/*
 * Dialog fragment base that inflates its layout through data binding into mVDB and clears the
 * window background so the layout's own shape shows. When type is 1, it pins the dialog to the
 * bottom at full screen width.
 */
package com.bravotra.puzzcommon.mvvm

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

open class BaseMVVMDialogFragment<VDB : ViewDataBinding>(@LayoutRes private val layoutId: Int, private val type:Int = 0) : DialogFragment() {

    lateinit var mVDB: VDB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mVDB = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return mVDB.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any other type value keeps the default centred dialog size.
        if (1 == type){
            val point = Point()
            // The display width in pixels, for example 1080 on a 1080x2340 screen, becomes the
            // window width.
            requireActivity().windowManager.defaultDisplay.getSize(point)
            dialog?.window?.setGravity(Gravity.BOTTOM)
            dialog?.window?.attributes?.width = point.x
        }

    }
}
