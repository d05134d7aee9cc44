package com.bravotra.qrcodemoduleteleprom.util;

import android.view.View;

/**
 * A click listener that drops taps coming within 500 ms of the last one it let through.
 */
public abstract class DebounceClickListener implements View.OnClickListener {
    private static final long INTERVAL_MS = 500;
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= INTERVAL_MS || now < lastClickTime) {
            lastClickTime = now;
            onSingleClick(view);
        }
    }

    protected abstract void onSingleClick(View view);
}
