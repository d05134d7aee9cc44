package com.bravotra.vecamerateleprompter.recorder;

import android.app.Activity;

import com.vecore.recorder.api.RecorderCore;

/**
 * Applies the built-in beauty chosen in BeautyFragment to the recorder while the camera screen is
 * active: paused with the activity, applied again on resume and after the camera is reopened.
 */
public class RecorderHelper {
    private final Activity activity;
    private boolean active = true;

    public RecorderHelper(Activity activity) {
        this.activity = activity;
    }

    public void apply() {
        if (active && !activity.isFinishing()) {
            RecorderCore.enableBeauty(BeautyFragment.enableBeauty());
        }
    }

    public void reset() {
        active = true;
        apply();
    }

    public void pause() {
        active = false;
    }

    public void resume() {
        active = true;
        apply();
    }

    public void release() {
        active = false;
    }
}
