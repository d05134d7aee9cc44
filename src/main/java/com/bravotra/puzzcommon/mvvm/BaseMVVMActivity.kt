/*
 * Base activity that sets up the layout, binding and ViewModel before subclasses run. onCreate
 * inflates getLayoutId, through DataBindingUtil when useDataBinding is true and plainly otherwise.
 * It then resolves the ViewModel class from the superclass's second type argument, adjusts the
 * status bar, and calls initView, bindEvent and initData in that order. getResources forces
 * fontScale back to 1, so the system font size setting never scales this app's text.
 */
package com.bravotra.puzzcommon.mvvm

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseMVVMActivity<VDB : ViewDataBinding, VM : ViewModel>(private val useDataBinding: Boolean = true) : AppCompatActivity() {

    lateinit var mVDB: VDB
    lateinit var mVM: VM

    @LayoutRes
    abstract fun getLayoutId(): Int?

    open fun provideViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelProvider.AndroidViewModelFactory(application)
    }

    private fun providerViewDataBinding(): VDB {
        // With data binding on, subclasses must return a non-null layout id.
        return DataBindingUtil.setContentView(this, getLayoutId()!!)
    }

    @Suppress("UNCHECKED_CAST")
    private fun providerViewModel(): VM {
        var javaClass: Class<*> = javaClass
        // Climbs until a parameterized superclass is met; for example, a subclass of
        // PuzzlePhotoActivity stops at PuzzlePhotoActivity, whose superclass is
        // BaseMVVMActivity<ActivityPuzzlePhotoBinding, PuzzlePhotoMVVMViewModel>.
        while (javaClass.genericSuperclass !is ParameterizedType && javaClass.genericSuperclass is Class<*>) {
            javaClass = javaClass.genericSuperclass as Class<*>
        }

        val parameterizedType = javaClass.genericSuperclass as ParameterizedType
        val types = parameterizedType.actualTypeArguments

        // Index 0 is the binding type and index 1 the ViewModel type.
        val viewModelClass = types[1] as Class<VM>
        // The ViewModel is scoped to this activity, so the same instance survives configuration
        // changes such as rotation.
        return ViewModelProvider(this, provideViewModelFactory())[viewModelClass]
    }

    /**
     * 重置 Resources 中用于读取应用程序字体大小配置的 fontScale
     */
    override fun getResources(): Resources {
        var res = super.getResources()
        res?.apply {
            // Updating the configuration in place means later reads of resources also see
            // fontScale 1.
            if (configuration != null && configuration.fontScale != 1.0f) {
                configuration.fontScale = 1f
                res.updateConfiguration(configuration,res.displayMetrics)
            }
        }
        return res
    }

    /**
     * 默认为亮色模式（白色背景 + 黑色文字），需要深色模式（黑色背景 + 白色文字）请重写为 true
     */
    protected open val isStatusBarFullscreen: Boolean
        get() = false

    protected abstract fun initView(savedInstanceState: Bundle?)

    open fun bindEvent(){}

    open fun initData(savedInstanceState: Bundle?){}

    protected fun hideStatusBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            if (isStatusBarFullscreen){
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }else{
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f)//非默认值
            // Reading resources runs the override above, which resets the scale.
            resources
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Must run before any WebView is created, so it comes before the layout is inflated.
            WebView.enableSlowWholeDocumentDraw()
        }

        if (useDataBinding) {
            mVDB = providerViewDataBinding()
            // Lets LiveData bound in the layout follow this activity's lifecycle.
            mVDB.lifecycleOwner = this
        } else {
            getLayoutId()?.let { setContentView(it) }
        }
        mVM = providerViewModel()

        hideStatusBar()
        // initView runs after mVDB and mVM are set, so subclasses can use both; with
        // useDataBinding false, mVDB stays uninitialised.
        initView(savedInstanceState)
        bindEvent()
        initData(savedInstanceState)
    }
}
