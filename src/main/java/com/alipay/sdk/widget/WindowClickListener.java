/*
 * Click handler for a window's toolbar buttons, routing back and refresh clicks to the window's
 * ToolbarListener.
 */
package com.alipay.sdk.widget;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class WindowClickListener implements View.OnClickListener {
    final WebViewWindow window;

    WindowClickListener(WebViewWindow window) {
        this.window = window;
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        WebViewWindow.ToolbarListener listener = this.window.toolbarListener;
        // Without a listener, the click does nothing beyond the analytics tracking below.
        if (listener != null) {
            // The clicked view is disabled and then enabled again 256 ms later by EnableViewTask,
            // so rapid repeat taps within that window reach the listener only once.
            view.setEnabled(false);
            WebViewWindow.mainHandler.postDelayed(new EnableViewTask(this, view), 256);
            if (view == this.window.backButton) {
                listener.onBackClick(this.window);
            } else if (view == this.window.refreshButton) {
                listener.onRefreshClick(this.window);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
