/*
 * Base class for the app's screens: it inflates the subclass layout, sets up the status bar,
 * registers the activity with ActivityStackManager, and then calls initView. It pins the font
 * scale to 1.0, so text ignores the system font-size setting. It plays the same push transition on
 * start and finish and offers a loading dialog and toast helpers. Subclasses supply getLayoutId
 * and initView and may override isLightStatusBar.
 */
package com.garsalix.teleprompter.base

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.util.DensityUtil2
import com.garsalix.teleprompter.util.ShapeFactory
import com.dalrivio.common.utils.CommonUtils

import java.lang.ref.WeakReference

abstract class BaseActivity : AppCompatActivity() {

    protected lateinit var context: Context

    /**
     * The same WeakReference instance is pushed in onCreate and removed in finish, which removal
     * needs in order to match it.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null

    /**
     * Assigned only by showLoadingDialog, and dismissLoadingDialog reads it without checking, so a
     * dismiss call must follow a show call.
     */
    protected lateinit var loadDialog: AlertDialog

    open fun showLoadingDialog() {
        if (isFinishing) {
            //不显示
            return
        }
        // Each call creates a new dialog and assigns it to loadDialog, so any dialog still
        // showing from an earlier call is dismissed first.
        if (this::loadDialog.isInitialized && loadDialog.isShowing) {
            loadDialog.dismiss()
        }
        // The dialog is shown once before its content view is replaced, then shown again after its
        // window gets a transparent background and a 120 by 120 dp size.
        loadDialog = AlertDialog.Builder(this).create()
        loadDialog.show()
        val view = layoutInflater.inflate(R.layout.view_dialog_loading, null)
        val tvLoadingText = view.findViewById<TextView>(R.id.tv_loading_text)
        setLoadingText(tvLoadingText)
        this.loadDialog.setContentView(view)
        val window = loadDialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.attributes
        layoutParams.height = CommonUtils.dip2px(120f)
        layoutParams.width = CommonUtils.dip2px(120f)
        window.attributes = layoutParams
        this.loadDialog.show()
    }

    open fun dismissLoadingDialog() {
        if (!this.isFinishing && this.loadDialog.isShowing) {
            loadDialog.dismiss()
        }
    }

    /**
     * Receives the loading text view but does nothing with it, so the text defined in the layout
     * stays.
     */
    protected fun setLoadingText(tv: TextView) {

    }

    /**
     * Shows a long toast from a custom layout. Its message view gets a solid background built from
     * color, which defaults to black with alpha 0xc8, and a 25 dp value. Gravity goes to
     * setGravity with zero offsets.
     */
    fun showCustomToast(
        Gravity: Int, text: String,
        color: Int = Color.parseColor("#c8000000")
    ) {
        val toast = Toast(this)
        toast.view = View.inflate(
            this, R.layout.toast_custom, null
        )
        toast.view!!.findViewById<TextView>(R.id.tv_message).background =
            ShapeFactory.createSolid(
                color,
                DensityUtil2.dp2px(this, 25f)
            )
        toast.view!!.findViewById<TextView>(R.id.tv_message).text = text
        toast.setGravity(Gravity, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toast.show()
    }

    fun showToast(test: String) {
        Toast.makeText(this, test, Toast.LENGTH_SHORT).show()
    }

    /**
     * 布局文件id
     */
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    protected abstract fun initView(savedInstanceState: Bundle?)


    /**
     * After finishing, plays the push transition and drops this activity's reference from the
     * stack manager. activityRef is set in onCreate, so this expects onCreate to have run.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in, R.anim.push_out)
        ActivityStackManager.getInstance().removeActivity(activityRef!!)
    }

    /**
     * Resets fontScale to 1.0 whenever resources are fetched, so sp text sizes ignore the user's
     * font size. For example, a system scale of 1.3 becomes 1.0 before the resources are returned.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        if (resources != null) {
            val configuration = resources.configuration
            if (configuration != null && configuration.fontScale != 1.0f) {
                //非默认值
                configuration.fontScale = 1.0f
                resources.updateConfiguration(
                    configuration,
                    resources.displayMetrics
                )
            }
        }
        return resources
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.push_in, R.anim.push_out)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources runs the getResources override above, which resets fontScale before
        // the superclass handles the change.
        if (newConfig.fontScale != 1.0f) {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.context = this
        // A subclass can return 0 to have no layout set here.
        if (getLayoutId() != 0) setContentView(getLayoutId())
        //Android 6.0  及以上
        if (Build.VERSION.SDK_INT >= 23) {
            val window = window
            // 取消设置透明状态栏, 使 ContentView 内容不再覆盖 status bar
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // When this is true, only the fullscreen layout flag is set, leaving light status bar
            // icons. The default of false adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark
            // icons. Both branches let content lay out under the transparent bar.
            if (isLightStatusBar()) {
                //第一个 light x参数为亮色调，第二个参数darkstatusbar为暗色调
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            } else {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            }
            //需要设置这个 flag 才能设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            //设置状态栏的颜色
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= 19) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // Registered before initView, so setup code in a subclass already finds this activity on
        // top of the stack.
        activityRef = WeakReference(this)
        ActivityStackManager.getInstance().pushActivity(activityRef!!)
        initView(savedInstanceState)

    }

    override fun onResume() {
        super.onResume()
    }



    override fun onPause() {
        super.onPause()

    }

    /**
     * 顶部状态是否亮或者暗模式(默认非亮色调)
     */
    protected open fun isLightStatusBar(): Boolean {
        return false
    }


}
