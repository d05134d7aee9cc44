/*
 * Preview frame that drops any click arriving less than 800 ms after the last accepted one;
 * rejected clicks return false and do not move the window.
 */
package com.bravotra.watermark.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.vecore.base.lib.ui.PreviewFrameLayout;

public class ExtPreviewFrameLayout extends PreviewFrameLayout {

    private long lastClickTime;

    public ExtPreviewFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        long curClickTime = System.currentTimeMillis();
        long diff = curClickTime - lastClickTime;
        if (0 < diff && diff < 800) {
            return false;
        }
        lastClickTime = curClickTime;
        return super.performClick();
    }
}
