package com.pelvovik.listener;

import android.view.View;

/**
 * A list row's click listener that knows the row's position (set at each bind) and lets through one
 * click at a time: a second click within half a second of the last is dropped.
 */
public abstract class BaseItemClickListener implements View.OnClickListener {
    private static final long INTERVAL = 500;
    protected int position;
    private long lastClick;

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClick < INTERVAL) return;
        lastClick = now;
        onSingleClick(v);
    }

    protected abstract void onSingleClick(View v);
}
