/*
 * Abstract fragment base that binds BaseVMFragment's type parameters to a ViewModel and a
 * ViewDataBinding, adding only a pass-through onActivityCreated.
 */
package com.solnero.recorder.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.zaltevio.inscriptionuimodule.base.BaseVMFragment

abstract class BaseFragment<VM : ViewModel, DB : ViewDataBinding> constructor(useDataBinding : Boolean = true) :
    BaseVMFragment<VM, DB>() {


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

}
