// Stand-in for the screen-capture SDK (com.welnelin.api, closed, not served): what a capture tells its owner.
package com.welnelin.api;

import java.util.List;

public interface StateListener {
    void onRecordBegin();

    /** Milliseconds recorded so far. */
    void onGetRecordStatus(int durationMs);

    /** The finished video files. */
    void onSuccess(List<String> files);

    void onPushFailed();

    void onFailed(int error, String message);

    /** Where to write the video when the capture settings name no path. */
    String getClipPath();
}
