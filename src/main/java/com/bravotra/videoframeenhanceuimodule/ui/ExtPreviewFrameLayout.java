/*
 * A click guard: performClick drops clicks that come within 800 ms of the last accepted one and
 * returns false for them. A zero or negative interval still counts as a new click.
 */
package com.bravotra.videoframeenhanceuimodule.ui;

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
        long time = System.currentTimeMillis();
        long timeInterval = time - lastClickTime;
        if (0 < timeInterval && timeInterval < 800) {
            return false;
        }
        lastClickTime = time;
        return super.performClick();
    }
}
