/*
 * Starts the floating tool only once overlay permission is held. launchTool checks the permission.
 * If it is held, launchTool shows the notification, starts the tool and closes the create and edit
 * screens. If it is not held, launchTool opens this activity with the tool type and line id as
 * extras. Tapping tv_open sets isToast and requests the permission; the next onResume that finds
 * it granted starts the tool with the saved extras and finishes. A receiver registered in initView
 * closes the page on the home key and is released in finish or onDestroy.
 */
package com.zaltevio.inscriptionuimodule.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View

import com.elvivik.allcommon.util.UserSession
import com.welbetec.framekt.base.BaseViewModel
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.zaltevio.inscriptionuimodule.R
import com.zaltevio.inscriptionuimodule.base.ActivityStackManager
import com.zaltevio.inscriptionuimodule.base.BaseActivity
import com.zaltevio.inscriptionuimodule.databinding.ActivityWindowPermissionBinding
import com.zaltevio.inscriptionuimodule.db.LinesDatabase
import com.zaltevio.inscriptionuimodule.permission.OverlayPermissionHelper
import com.zaltevio.inscriptionuimodule.permission.ToolsDispenseEnum
import com.zaltevio.inscriptionuimodule.suspension.FloatingControlService
import com.zaltevio.inscriptionuimodule.suspension.NotificationTool

class WindowPermissionActivity : BaseActivity<BaseViewModel, ActivityWindowPermissionBinding>(true, false) {

    /**
     * The same instance must be passed to unregisterReceiver, so it is created once per activity.
     */
    private val closeDialogReceiver: InnerReceiver = InnerReceiver()
    /**
     * Stays FLOATING until initView reads the "param_tools" extra.
     */
    private var toolsType: ToolsDispenseEnum = ToolsDispenseEnum.FLOATING
    private var itemId: Int = 0
    /**
     * Stays false until the user taps tv_open, so onResume does not start the tool before a
     * request was made from this page.
     */
    private var isToast = false

    companion object {
        fun launchTool(
            context: Context,
            type: ToolsDispenseEnum,
            id: Int
        ) {
            // Granted path order: notification shown, tool started, then the create and edit
            // screens are closed.
            if (OverlayPermissionHelper.getInstance().isGranted(context)) {
                NotificationTool.getInstance().show(context)
                startFloatingTool(context, type, id)
                ActivityStackManager.getInstance()
                    .finishActivity(CreateInscriptionActivity::class.java)
                ActivityStackManager.getInstance()
                    .finishActivity(EditInscriptionActivity::class.java)
            } else {
                // Ask for the overlay permission first
                val intent = Intent(context, WindowPermissionActivity::class.java)
                // Needed because context may not be an Activity, and starting an activity from a
                // non-Activity context without this flag throws.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The enum travels as a Serializable and is read back with getSerializableExtra in
                // initView, so both keys must match those read there.
                intent.putExtra("param_tools", type)
                intent.putExtra("id", id)
                context.startActivity(intent)
            }
        }

        fun startFloatingTool(
            context: Context,
            type: ToolsDispenseEnum,
            id: Int
        ) {
            // Only FLOATING starts anything; every other type falls into the empty branch.
            when (type) {
                ToolsDispenseEnum.FLOATING -> {
                    Log.e("已授权", "已授权")
                    NotificationTool.getInstance().show(context)
                    UserSession.shootingMode = ("悬浮窗模式")
                    // Queries the database on the calling thread and passes that row's title and
                    // content to FloatingControlService.start.
                    val linesBean = LinesDatabase.getDatabase(context).linesBeanDao.getLineById(id)
                    FloatingControlService.start(
                        context,
                        type,
                        linesBean.title,
                        linesBean.content
                    )
                }
                else -> {}
            }
        }
    }


    override fun finish() {
        // The receiver registered in initView is released here when the page closes; onDestroy
        // releases it when the activity is destroyed without finish.
        unregisterReceiver(closeDialogReceiver)
        // Refreshes the notification after the receiver is released and before the activity
        // closes.
        NotificationTool.getInstance().refresh(this)
        super.finish()
    }

    override fun onDestroy() {
        // When finishing, finish() has already unregistered the receiver, and a second unregister
        // would throw IllegalArgumentException; this covers destruction without finish.
        if (!isFinishing) unregisterReceiver(closeDialogReceiver)
        super.onDestroy()
    }

    override fun getLayoutId(): Int? = R.layout.activity_window_permission

    override fun initView(savedInstanceState: Bundle?) {
        // Exposes this activity to the layout, which routes clicks to onClickView.
        mBinding.windowPermissionActivity = this
        val filter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        registerReceiver(closeDialogReceiver, filter)
        // A touch outside calls finish, which also releases the receiver.
        setFinishOnTouchOutside(true)
        toolsType = intent.getSerializableExtra("param_tools") as ToolsDispenseEnum
        itemId = intent.getIntExtra("id", 0)
    }

    override fun getViewModel(): BaseViewModel? = null

    fun onClickView(view: View) {
        when (view.id) {
            R.id.tv_open -> {
                isToast = true
                OverlayPermissionHelper.getInstance().requestPermission(this)
            }
            R.id.iv_close -> {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the permission settings with the permission granted
        if (isToast && OverlayPermissionHelper.getInstance()
                .isGranted(this)
        ) {
            // Example: the user taps tv_open, grants the permission and comes back, so isToast is
            // true and the check passes. The tool starts with toolsType and itemId, and the page
            // closes. If the permission was denied, the page stays open.
            startFloatingTool(this, toolsType, itemId)
            finish()
        }
    }

    // Closes the page when the home key is pressed
    inner class InnerReceiver : BroadcastReceiver() {
        private val SYSTEM_DIALOG_REASON_KEY = "reason"
        private val SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps"
        private val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"
        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            // The analytics helper is called for every broadcast, before the action is checked.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            val action = intent!!.action
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == action) {
                val reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY)
                if (reason != null) {
                    // Only the "homekey" reason closes the page; "recentapps" matches but does
                    // nothing, and other reasons are ignored.
                    when (reason) {
                        SYSTEM_DIALOG_REASON_HOME_KEY -> finish()
                        SYSTEM_DIALOG_REASON_RECENT_APPS -> {
                        }
                    }
                }
            }
        }
    }
}
