/*
 * Callbacks for updating a scene's thumbnail at a given size, plus touch down and touch up.
 */
package com.bravotra.watermark.callback;

public interface ThumbListener {

    void updateThumb(int scene, int width, int height);

    void onTouchUp();

    void onDown();

}
