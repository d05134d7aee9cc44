/*
 * A click guard: performClick ignores any click that comes less than repeatClickIntervalTime (1200
 * ms) after the last accepted one and returns false without notifying listeners. The first click
 * always passes because lastClickTime starts at 0.
 */
package com.bravotra.videoframeenhanceuimodule.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ExtImageView extends AppCompatImageView {

    private long lastClickTime;
    private int repeatClickIntervalTime=1200;

    public ExtImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public int getRepeatClickIntervalTime() {
        return repeatClickIntervalTime;
    }

    @Override
    public boolean performClick() {
        long time = System.currentTimeMillis();
        long timeInterval = time - lastClickTime;
        // An interval of zero or less, such as the same millisecond or a clock set back, is
        // treated as a new click.
        if (0 < timeInterval && timeInterval < repeatClickIntervalTime) {
            return false;
        }
        lastClickTime = time;
        return super.performClick();
    }
}
