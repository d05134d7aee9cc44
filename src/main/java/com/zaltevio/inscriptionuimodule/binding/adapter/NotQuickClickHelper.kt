/*
 * Wraps a view's click listener so that a click within 500 ms of the last accepted one is dropped.
 * The timestamp is a single field of this object, so every view wired through here shares it. A
 * click on one view therefore also blocks clicks on another for 500 ms.
 */
package com.zaltevio.inscriptionuimodule.binding.adapter

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

object NotQuickClickHelper {
    private var lastClickTime: Long = 0
    
@SensorsDataInstrumented
private fun dispatchClick(listener: View.OnClickListener?, view: View, clickedView: View) {
        // For example, with the last accepted click at 1000, a click at 1400 (difference 400) is
        // dropped and one at 1600 is passed on. A null listener still updates the time.
        val currentTime = System.currentTimeMillis()
        // Ignore clicks within 500 ms of the last accepted one; a clock moved backwards resets the window
        if (currentTime - lastClickTime > 500L || (currentTime - lastClickTime) < 0) {
            lastClickTime = currentTime
            listener?.onClick(view)
        }
        // Every click is reported to analytics, including ones that were dropped.
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
    }

    fun setNotQuickClickListener(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener { clickedView ->
            dispatchClick(listener, view, clickedView)
        }
    }
}
