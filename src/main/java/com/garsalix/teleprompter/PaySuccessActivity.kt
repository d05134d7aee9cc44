/*
 * Shows a payment-success screen that hides the expiry date for long-term VIPs and otherwise shows
 * vipExpireDate. The screen closes itself after a three-step countdown shown on tv_back_time, or
 * when the user taps close or the countdown text. countdownRunnable reposts itself every second,
 * and onDestroy removes it so it cannot run after the activity is gone.
 */
package com.garsalix.teleprompter

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.sdk.UserSession
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 支付成功页面
 */
class PaySuccessActivity : BaseActivity() {
    /**
     * Trace: runs at 0 s, 1 s and 2 s show 3, 2 and 1, and the run at 3 s finds 0 and calls
     * finish.
     */
    var countdownSeconds = 3
    /**
     * Handler() binds to the looper of the thread building the activity, the main thread, so the
     * runnable can touch views.
     */
    val handler = Handler()

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_success
    }

    override fun initView(savedInstanceState: Bundle?) {
        val session = UserSession.instance


        val timeTv: TextView = findViewById(R.id.tv_vip_time)
        if (session.isLongTermVip()) {
            // 设置有效时间不可见
            timeTv.visibility = View.GONE
        } else {
            // 设置有效时间内容
            timeTv.text = session.vipExpireDate
            timeTv.visibility = View.VISIBLE
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            onCloseClicked(it)
        }// 关闭按钮点击事件
        findViewById<TextView>(R.id.tv_back_time).setOnClickListener {
            onBackTimeClicked(it)
        }

        // countdownRunnable is declared lower in the class, but as a property it is initialized
        // during construction, before initView runs.
        handler.post(countdownRunnable) // 开始倒计时
    }

    @SensorsDataInstrumented
    private fun onCloseClicked(view: View) {
        finish()
        // The click is reported after finish, which only schedules closing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, a pending postDelayed would still run against a destroyed activity.
        handler.removeCallbacks(countdownRunnable) // 在Activity销毁时停止倒计时
    }

    private val countdownRunnable = object : Runnable {
        override fun run() {
            if (countdownSeconds <= 0) {
                // 倒计时结束，关闭页面
                finish()
            } else {
                // The text is the remaining seconds followed by the str_back string, for example
                // "3" plus that string.
                findViewById<TextView>(R.id.tv_back_time).text = StringBuffer().append(countdownSeconds).append(getString(R.string.str_back)).toString()
                countdownSeconds--
                handler.postDelayed(this, 1000) // 每秒执行一次
            }
        }
    }

    @SensorsDataInstrumented
    private fun onBackTimeClicked(view: View) {
        finish()
        // Tapping the countdown text closes the screen at once, just like the close button.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
