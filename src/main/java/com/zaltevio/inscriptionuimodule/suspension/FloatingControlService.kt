/*
 * Runs a foreground service that owns the floating overlay windows and drives them through
 * messages on the "FloatingCode" LiveEventBus channel. The companion's start() stores the title
 * and content in static fields. If the service is already running, it posts SHOW_FLOATING;
 * otherwise it opens the home screen and starts the service with the tool kind as an extra.
 * onStartCommand enters the foreground, fetches the WindowManager, registers the observer and
 * posts SHOW_FLOATING for FLOATING. The observer turns each message into creating or toggling the
 * board, button, settings and countdown windows, which all share one WindowManager. onDestroy
 * removes them and unregisters the observer.
 */
package com.zaltevio.inscriptionuimodule.suspension

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.inscriptionuimodule.permission.ToolsDispenseEnum
import com.zaltevio.inscriptionuimodule.suspension.floating.FloatBoard
import com.zaltevio.inscriptionuimodule.suspension.floating.FloatCountDown
import com.zaltevio.inscriptionuimodule.suspension.floating.FloatGlobalSetting
import com.zaltevio.inscriptionuimodule.suspension.floating.FloatingWindow

/**
 * @Describe 悬浮窗服务控制
 */

class FloatingControlService : Service()  {

    /**
     * The same key is used by start() and onStartCommand, so their posts reach the observer below.
     */
    private val eventBus = LiveEventBus.get<Any>("FloatingCode")

    /**
     * A message that matches no branch is ignored.
     */
    private val observer = Observer<Any> {
        when (it) {
            LiveDataBusEntity.SHOW_FLOATING -> {
                showFloatBoard()
            }

            // CLOSE and HIDE both only hide the button container; the board is left as it is.
            LiveDataBusEntity.CLOSE_FLOATING -> {
                floatButton?.setContainerVisibility(View.GONE)
            }

            LiveDataBusEntity.HIDE_FLOATING -> {
                floatButton?.setContainerVisibility(View.GONE)
            }

            LiveDataBusEntity.SHOW_FLOATING_BUTTON -> {
                Log.e("悬浮窗", "展示悬浮按钮")
                showFloatButton()
            }

            LiveDataBusEntity.SHOW_FLOATING_SETTINGS -> {
                showFloatSettings()
            }

            LiveDataBusEntity.SHOW_COUNT_DOWN -> {
                showCountDown()
            }

            LiveDataBusEntity.START_SCROLL -> {
                startScroll()
            }
        }
    }

    /**
     * Set in onStartCommand; the window-building methods dereference it with !!, so a message must
     * not arrive before the first start command.
     */
    private var windowManager: WindowManager? = null

    private var floatButton: FloatingWindow? = null

    private var floatBoard: FloatBoard? = null

    private var settingsWindow: FloatGlobalSetting? = null

    private var countDownWindow: FloatCountDown? = null

    companion object {
        /**
         * Static, so the values outlive any one service instance and the one-argument
         * showFloatBoard can reuse the last script.
         */
        private var title: String? = null

        private var content: String? = null

        fun setTitle(title: String?) {
            FloatingControlService.title = title
        }

        fun setContent(content: String?) {
            FloatingControlService.content = content
        }

        /**
         * With the service running, FLOATING posts SHOW_FLOATING and any other kind does nothing.
         * With it stopped, the kind is handed over through the intent extra.
         */
        fun start(context: Context, toolsDispenseEnum: ToolsDispenseEnum, content: String?, title: String?) {
            setContent(content)
            setTitle(title)
            // The running check matches the fully qualified class name as text, so it must follow
            // any rename or move of this class.
            if (ServiceUtils.isServiceRunning(context, "com.zaltevio.inscriptionuimodule.suspension.FloatingControlService")) {
                when (toolsDispenseEnum) {
                    ToolsDispenseEnum.FLOATING -> {
                        LiveEventBus.get<Any>("FloatingCode").post(LiveDataBusEntity.SHOW_FLOATING)
                    }

                    else -> {}
                }
            } else {
                // NEW_TASK is required because the context need not be an Activity.
                val startMain = Intent()
                startMain.action = Intent.ACTION_MAIN
                startMain.addCategory(Intent.CATEGORY_HOME)
                startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ContextCompat.startActivity(context, startMain, null)

                val intent = Intent(context, FloatingControlService::class.java)
                intent.putExtra("param_tools", toolsDispenseEnum)
                // From API 26, startForegroundService obliges the service to enter the foreground
                // promptly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            }
        }

        /**
         * Shows the board with the script last given to start(), starting the service if needed.
         */
        fun showFloatBoard(context: Context) {
            start(context, ToolsDispenseEnum.FLOATING, content, title)
        }

        /**
         * Stopping the service triggers onDestroy, which removes the windows.
         */
        fun stop(context: Context) {
            val intent = Intent(context, FloatingControlService::class.java)
            context.stopService(intent)
        }
    }

    /**
     * Recognition starts only when a board exists and is currently showing.
     */
    private fun startScroll() {
        if (floatBoard != null) {
            if (floatBoard!!.isShowing()) {
                floatBoard?.startRecognition()
            }
        }
    }

    /**
     * Reuses the existing board or creates and shows one, then fills it with the stored script.
     * Either way the button is hidden, so the board and button take turns.
     */
    private fun showFloatBoard() {
        if (floatBoard != null) {
            floatBoard!!.updateContent(View.VISIBLE, content, title)
        } else {
            floatBoard = FloatBoard(this, windowManager!!)
            floatBoard!!.show()
            floatBoard!!.updateContent(View.VISIBLE, content, title)
        }
        floatButton?.setContainerVisibility(View.GONE)
    }

    /**
     * Each call builds a new countdown window and replaces the earlier reference.
     */
    private fun showCountDown() {
        countDownWindow = FloatCountDown(this, windowManager!!)
        countDownWindow!!.showView()
    }

    private fun showFloatButton() {
        if (floatButton != null) {
            floatButton!!.setContainerVisibility(View.VISIBLE)
        } else {
            floatButton = FloatingWindow(this, windowManager!!)
            floatButton!!.addFloatingViews()
        }
        // Hides the board content while the button is shown, the reverse of showFloatBoard.
        floatBoard!!.updateContent(View.GONE, null, null)
    }

    private fun showFloatSettings() {
        if (settingsWindow == null) {
            settingsWindow = FloatGlobalSetting(this, windowManager!!)
            settingsWindow!!.show2()
        } else {
            settingsWindow!!.setVisibility(View.VISIBLE)
        }
        // Rebinds on every call so the settings act on the current board, which may still be null.
        settingsWindow?.bindListener(floatBoard)
    }

    inner class LocalBinder : Binder() {

    }

    /**
     * The binder has no members, so a bound client gets no methods to call.
     */
    override fun onBind(intent: Intent): IBinder {
        return LocalBinder()
    }

    override fun onDestroy() {
        super.onDestroy()
        floatButton?.removeFloatingViews()
        floatBoard?.hide()
        settingsWindow?.dismiss();
        // Unregistering stops later posts from reaching windows that were just removed.
        eventBus.removeObserver(observer)
        NotificationTool.getInstance().hide(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        NotificationTool.getInstance().startForeground(this)
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        eventBus.observeForever(observer)
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED)

        // Only FLOATING leads to a post; other kinds start the service without showing a window.
        when (intent?.getSerializableExtra("param_tools") as ToolsDispenseEnum) {
            ToolsDispenseEnum.FLOATING -> {
                LiveEventBus.get<Any>("FloatingCode").post(LiveDataBusEntity.SHOW_FLOATING)
            }

            else -> {}
        }
        // NOT_STICKY means the system does not recreate the service after killing it.
        return Service.START_NOT_STICKY
    }
}
