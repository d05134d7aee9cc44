/*
 * Gives activities a fixed onCreate sequence. It takes the ViewModel from getViewModel, sets the
 * content view, and can make the status bar transparent. It then calls setupExtras, initView and
 * initData, in that order. Subclasses supply the ViewModel and the layout. Constructor flags
 * choose whether the layout is bound through data binding and whether the status bar is hidden.
 */
package com.welbetec.framekt.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

abstract class BaseVMActivity<VM : ViewModel, DB : ViewDataBinding> constructor(
    private val useDataBinding: Boolean = true,
    private val shouldHideStatusBar: Boolean = true
) :
    AppCompatActivity() {

    /**
     * Assigned only when useDataBinding is true.
     */
    lateinit var mBinding: DB

    lateinit var mViewModel: VM

    abstract fun getViewModel(): VM?

    @LayoutRes
    abstract fun getLayoutId(): Int?

    protected fun hideStatusBar() {
        // The content is laid out behind the status bar, and the bar's icons are requested in the
        // dark style for a light background.
        val flags = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        // From Lollipop on, the window draws the bar itself in a transparent color; on KitKat only
        // the translucent flag is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            // statusBarColor takes effect only when FLAG_TRANSLUCENT_STATUS is cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, which the next lines do.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = flags
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When getViewModel returns null, mViewModel stays uninitialized, and reading it throws
        // UninitializedPropertyAccessException.
        getViewModel()?.let { mViewModel = it }
        // With data binding, getLayoutId must be non-null. Without it, a null layout sets no
        // content view and mBinding is never initialized.
        if (useDataBinding) {
            mBinding = DataBindingUtil.setContentView(this, getLayoutId()!!)
            // Making the activity the lifecycle owner lets LiveData bound in the layout update the
            // views while the activity is active.
            mBinding.lifecycleOwner = this
        } else {
            getLayoutId()?.let { setContentView(it) }
        }
        if (shouldHideStatusBar) {
            hideStatusBar()
        }
        // All three hooks run after the content view and the status bar flags are set, so initView
        // can look up views or use mBinding.
        setupExtras()
        initView(savedInstanceState)
        initData(savedInstanceState)
    }

    open fun setupExtras() {}

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initData(savedInstanceState: Bundle?) {}
}
