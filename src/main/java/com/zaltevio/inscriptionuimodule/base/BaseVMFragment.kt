/*
 * Base for fragments that inflate their layout, optionally through data binding, and then run a
 * fixed setup sequence once the view exists. onCreateView inflates getLayoutId(). onViewCreated
 * passes the view model to setViewModel, attaches the binding to the view lifecycle, then calls
 * initView, initData and initListeners in that order. Each lifecycle override also reports its
 * event to the analytics fragment tracker.
 */
package com.zaltevio.inscriptionuimodule.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Fragment基类
 */
abstract class BaseVMFragment<VM : ViewModel, DB : ViewDataBinding>(private val useDataBinding: Boolean = true) : Fragment() {

    abstract fun getViewModel(): VM?
    lateinit var mBinding: DB
    /**
     * mBinding is assigned only in the data-binding branch of onCreateView, so when useDataBinding
     * is false, reading it or binding throws for an uninitialized lateinit.
     */
    val binding: DB get() = mBinding

    protected fun setViewModel(viewModel: VM) {}
    abstract fun getLayoutId(): Int
    abstract fun initView(savedInstanceState: Bundle?)
    open fun initData() {}
    open fun initListeners() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (useDataBinding) {
            //通过DataBindingUtil 初始化布局
            mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            mBinding.root
        } else {
            //通过inflater 初始化布局
            inflater.inflate(getLayoutId(), container, false)
        }
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getViewModel()?.let { setViewModel(it) }
        if (useDataBinding) {
            //注册 LiveData 观察者订阅，从而监听数据改变
            mBinding.lifecycleOwner = viewLifecycleOwner
        }
        initView(savedInstanceState)
        initData()
        initListeners()
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
