/*
 * Base activity that sets up the view, a ViewModel and the window style in a fixed order for its
 * subclasses. onCreate inflates the layout through DataBinding or plain setContentView. It then
 * uses reflection to find the ViewModel class among the subclass's generic type arguments and
 * makes the status bar transparent. Last, it calls initView, bindEvent and initData in that order.
 * getResources and onConfigurationChanged together pin the font scale at 1.0, so text size ignores
 * the system setting.
 */
package com.bravotra.baselib.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
abstract class BaseMVVMActivity<VDB : ViewDataBinding, VM : ViewModel>(
    private val _useBinding: Boolean = true
) : AppCompatActivity() {

    // 视图绑定
    lateinit var mVDB: VDB

    // 逻辑处理
    lateinit var mVM: VM

    /**
     * 获取布局layoutId
     * 使用DataBinding时通过DataBinding加载该布局
     * 否则自动加载该布局，返回null则不加载
     */
    abstract fun getLayoutId(): Int?

    protected abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 固定字体缩放为1.0，不跟随系统字体大小
     */
    override fun getResources(): Resources? {
        val resources = super.getResources()
        resources?.let {
            val configuration = it.configuration
            // The configuration is only written back when the scale differs, so the usual case of
            // 1.0 skips updateConfiguration on every resources lookup.
            if (configuration != null && configuration.fontScale != 1.0f) {
                configuration.fontScale = 1.0F
                it.updateConfiguration(
                    configuration,
                    it.displayMetrics
                )
            }
        }
        return resources
    }

    /**
     * 状态栏透明
     */
    protected fun hideStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.TRANSPARENT
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 21以下使用半透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // 禁止APP字体大小跟随系统字体大小调节
        if (newConfig.fontScale != 1f) {
            // Reading resources runs the overridden getResources above, which resets the
            // resources' fontScale to 1.0.
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With binding on, getLayoutId must not return null, because providerViewDataBinding
        // asserts it with !!. With binding off, a null layout just leaves the content view unset.
        if (_useBinding) {
            mVDB = providerViewDataBinding()
            // Setting the lifecycle owner lets LiveData bound in the layout update the views.
            mVDB.lifecycleOwner = this
        } else getLayoutId()?.let {
            setContentView(it)
        }

        // 初始化ViewModel
        mVM = providerViewModel()
        hideStatusBar()
        initView(savedInstanceState)
        bindEvent()
        initData(savedInstanceState)
    }

    /**
     * 初始化DataBinding
     *
     * @return DatabBinging
     */
    private fun providerViewDataBinding(): VDB {
        val layoutId = getLayoutId()
        return DataBindingUtil.setContentView<VDB>(this, layoutId!!)
    }

    /**
     * 初始化ViewModel
     * 取父类第二个泛型参数作为ViewModel类型
     *
     * @return VM
     */
    private fun providerViewModel(): VM {
        var superClass: Class<*> = javaClass
        // Walks up from the runtime class until it finds a superclass declared with type
        // arguments, e.g. WebActivity's direct superclass BaseMVVMActivity<ActivityWebBinding,
        // BaseViewModel>. If a generic superclass is neither parameterized nor a plain Class, the
        // loop stops and the cast below throws.
        while (superClass.genericSuperclass !is ParameterizedType && superClass.genericSuperclass is Class<*>) {
            superClass = superClass.genericSuperclass as Class<*>
        }
        val type = superClass.genericSuperclass as ParameterizedType
        val types = type.actualTypeArguments
        // Index 1 is the second type argument, VM. The cast only succeeds when that argument is a
        // concrete class and not a type variable.
        val tClass = types[1] as Class<VM>
        val viewModel = ViewModelProvider(this, provideViewModelFactory()).get(tClass)
        return viewModel
    }

    open fun provideViewModelFactory(): ViewModelProvider.Factory {
        // The default factory builds ViewModels whose constructor takes either no arguments or the
        // Application; override this method for other constructors.
        return ViewModelProvider.AndroidViewModelFactory(application)
    }

    open fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * 绑定事件
     */
    open fun bindEvent() {

    }

    // 延展---状态栏颜色
    protected fun setStatusBarColor(color: String) {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as one without the leading #.
            statusBarColor = Color.parseColor(color)
        }
    }
}
