/*
 * Base fragment that inflates a data-binding layout, creates a view model and reports lifecycle
 * and visibility changes to the analytics tracker. onCreateView inflates the binding.
 * onViewCreated then obtains mVM, attaches the binding to the view lifecycle, and calls initView
 * and bindEvent in that order, so both can use mVDB and mVM.
 */
package com.bravotra.puzzcommon.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import java.lang.reflect.ParameterizedType

abstract class BaseMVVMFragment<VDB : ViewDataBinding, VM : ViewModel> : Fragment() {

    abstract fun getLayoutId(): Int

    protected abstract fun initView(savedInstanceState: Bundle?)

    open fun bindEvent() {}

    lateinit var mVDB: VDB
    lateinit var mVM: VM

    /**
     * Reads the view model class from the second type argument of the direct superclass. A
     * subclass must therefore extend this class directly with concrete types, or the casts fail.
     * The model is scoped to this fragment and built by the application-backed factory.
     */
    private fun providerViewModel(): VM {
        val type = javaClass.genericSuperclass
        val vmClass = (type as ParameterizedType).actualTypeArguments[1] as Class<VM>
        val viewModeProvider = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )
        return viewModeProvider[vmClass]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Not attached to the container yet; the fragment manager adds the returned root itself.
        mVDB = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mVDB.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mVM = providerViewModel()
        // Ties LiveData bindings to the view lifecycle, so they stop updating once the view is
        // destroyed, even if the fragment lives on.
        mVDB.lifecycleOwner = viewLifecycleOwner
        initView(savedInstanceState)
        bindEvent()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Fragment.setUserVisibleHint(boolean)
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * Fragment.onHiddenChanged(boolean)
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }
}
