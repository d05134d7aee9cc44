package com.garsalix.teleprompter.view.sticker;

import android.view.MotionEvent;

/**
 * What a StickerIcon does when it is touched.
 */
public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
