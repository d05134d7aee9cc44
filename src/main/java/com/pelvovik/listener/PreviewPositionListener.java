package com.pelvovik.listener;

/**
 * The preview's play position changed (ms on the timeline).
 */
public interface PreviewPositionListener {
    void onGetPosition(int position);
}
