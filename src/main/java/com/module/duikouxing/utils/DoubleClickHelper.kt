/*
 * Sets click listeners that ignore clicks within 500 ms of the previous click and report every
 * click to Sensors analytics.
 */
package com.module.duikouxing.utils

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 防多次点击工具类
 */
object DoubleClickHelper {

    private const val duration = 500
    /**
     * Shared by all views, so a click on one view can suppress a click on another.
     */
    private var lastClickTime: Long = 0

    fun click(view: View, onClickListener: View.OnClickListener?) {
        view.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeD = currentTime - lastClickTime
            // A negative gap, from a clock moved backwards, still lets the click through.
            if ((timeD > duration || timeD < 0) && onClickListener != null) {
                onClickListener.onClick(view)
            }
            // Also updated on ignored clicks, so steady rapid tapping keeps being ignored.
            lastClickTime = currentTime

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
