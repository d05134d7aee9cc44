/*
 * A plain translucent black view that fills this layout. Each click on it is forwarded to the
 * callback, if one was given, and then tracked by analytics.
 */
package com.sr.uisdk.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sr.uisdk.R;

/**
 * desc   : 界面遮罩悬浮窗
 */
public class ShadowSRFloatWindow extends LinearLayout {
    public interface ShadowCallback {

        /**
         * 窗口被点击时回调
         */
        void onClick();
    }

    private View shadowView;

    private ShadowCallback callback;

    public ShadowSRFloatWindow(Context context, ShadowCallback callback) {
        super(context);
        this.callback = callback;
        initView();
    }

    private void initView() {
        // The shade is built in code, not inflated, and sits inside this layout at full size, so
        // it covers whatever area the hosting window gives.
        shadowView = new View(getContext());
        shadowView.setBackgroundColor(getResources().getColor(R.color.transparent_black));
        shadowView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Without a callback the click does nothing but the analytics tracking.
                if (callback != null) {
                    callback.onClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        addView(shadowView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
