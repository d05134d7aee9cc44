/*
 * Base for the module's activities. It pins the font scale to 1 whatever the system text-size
 * setting is, and on creation makes the status bar transparent with the layout drawn under it.
 * Subclasses choose dark or light status-bar text by overriding isLightStatusBar. mContext is set
 * to the activity itself in onCreate and can be used only after that.
 */
package com.zaltevio.inscriptionuimodule.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.welbetec.framekt.base.BaseVMActivity
import com.welbetec.framekt.base.BaseViewModel

/**
 * Activity基类
 * -@param useDataBinding 是否使用 DataBinding，默认 true
 * -@param hideStatusBar 是否隐藏状态栏，默认 true
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding>(
        useDataBinding: Boolean = true, hideStatusBar: Boolean = true
) : BaseVMActivity<VM, DB>(useDataBinding, hideStatusBar) {
    lateinit var mContext: Context

    // 固定字体缩放为 1，不跟随系统字体大小
    override fun getResources(): Resources {
        val resources = super.getResources()
        // The scale is rewritten in place and pushed through updateConfiguration, so later lookups
        // use 1; a system scale of 1.3 becomes 1.0 on the first call.
        if (resources != null) {
            val configuration = resources.configuration
            if (configuration != null) {
                if (configuration.fontScale != 1.0f) {
                    configuration.fontScale = 1.0f
                    resources.updateConfiguration(configuration, resources.displayMetrics)
                }
            }
        }
        return resources
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources runs the override above, which resets the scale to 1 before the
        // superclass handles the change.
        if (newConfig.fontScale != 1.0f) {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // From API 23 the bar is made fully transparent. On API 19 to 22 only the translucent flag
        // is set, and below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 取消半透明状态
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            if (isLightStatusBar()) {
                // 布局延伸到状态栏，状态栏白字
                window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                // 布局延伸到状态栏，状态栏黑字
                window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            // 由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 状态栏文字是黑色还是白色
     */
    protected open fun isLightStatusBar(): Boolean {
        return true
    }
}
