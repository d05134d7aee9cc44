/*
 * Seek bar callbacks for thumb updates with progress and range, plus touch down and up.
 */
package com.bravotra.videoframeenhanceuimodule.callback;

public interface SeekBarListener {

    void updateThumb(int progress, int start, int end);

    void onDown();

    void onTouchUp();
}
