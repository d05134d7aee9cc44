/*
 * Gives fragments a base that pairs data binding with a view model. onCreateView inflates
 * getLayoutId() into mVDB. onViewCreated then creates mVM, ties the binding to the view lifecycle,
 * and calls initView followed by bindEvent. Subclasses should touch mVDB and mVM only from
 * initView or later.
 */
package com.bravotra.baselib.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.lang.reflect.ParameterizedType

/**
 * @Description: BaseFragment
 */
abstract class BaseMVVMFragment<VDB : ViewDataBinding, VM : ViewModel>: Fragment() {

    lateinit var mVDB: VDB
    lateinit var mVM: VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDB = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mVDB.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mVM = providerViewModel()
        // 把lifecycleOwner设置为当前Fragment的视图生命周期
        mVDB.lifecycleOwner = viewLifecycleOwner

        initView(savedInstanceState)
        bindEvent()
    }

    /**
     * 绑定页面UI
     */
    protected abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 绑定布局ID
     */
    abstract fun getLayoutId(): Int

    /**
     * Reads type argument index 1 of the direct superclass, so that superclass must be declared
     * with concrete types. A type variable there makes the Class cast fail.
     */
    private fun providerViewModel(): VM {
        //通过泛型反射拿到ViewModel，取泛型的第二个成员对应的Class对象
        val vmCls =
            (this.javaClass.genericSuperclass as (ParameterizedType)).actualTypeArguments[1] as Class<VM>
        // The provider is scoped to this fragment, so the view model outlives view recreation, and
        // the application factory can build AndroidViewModel subclasses.
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(vmCls)
    }

    /**
     * 绑定事件
     */
    open fun bindEvent() {

    }
}
