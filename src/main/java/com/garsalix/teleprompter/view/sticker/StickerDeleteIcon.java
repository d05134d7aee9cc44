/*
 * Removes the view's selected sticker when a touch that began on this handle is released. Down and
 * move do nothing.
 */
package com.garsalix.teleprompter.view.sticker;

import android.view.MotionEvent;

/**
 * Tapping this handle removes the sticker.
 */
public class StickerDeleteIcon implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
