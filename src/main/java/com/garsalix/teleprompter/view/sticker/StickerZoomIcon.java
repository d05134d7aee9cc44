package com.garsalix.teleprompter.view.sticker;

import android.view.MotionEvent;

/**
 * Dragging this handle scales and turns the sticker about its centre.
 */
public class StickerZoomIcon implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
    }
}
