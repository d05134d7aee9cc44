/*
 * Image view that ignores clicks arriving too soon after the last accepted one, using a window of
 * 1200 ms by default that callers can change.
 */
package com.bravotra.watermark.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ExtImageView extends AppCompatImageView {

    private int repeatClickIntervalTime = 1200;
    private long lastClickTime;


    public ExtImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置重复点击时间间隔 ms
     *
     * @param repeatClickIntervalTime 重复点击间隔时间 ms
     * @return ImageView
     */
    public ExtImageView setRepeatClickIntervalTime(int repeatClickIntervalTime) {
        this.repeatClickIntervalTime = repeatClickIntervalTime;
        return this;
    }

    public int getRepeatClickIntervalTime() {
        return repeatClickIntervalTime;
    }

    @Override
    public boolean performClick() {
        long curClickTime = System.currentTimeMillis();
        long diff = curClickTime - lastClickTime;
        // A rejected click returns false without calling the listener and leaves lastClickTime
        // unchanged, so the window counts from the last accepted click. For example, if a click is
        // accepted at 1000, one at 1500 is dropped and one at 2300 passes.
        if (0 < diff && diff < repeatClickIntervalTime) {
            return false;
        }
        lastClickTime = curClickTime;
        return super.performClick();
    }
}
