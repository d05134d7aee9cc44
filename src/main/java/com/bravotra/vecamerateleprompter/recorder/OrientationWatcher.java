/*
 * Turns raw orientation sensor angles into a rotation reported to an optional callback. Each known
 * reading goes with the previous result to CommonUtils2.snapRotation, the result is kept in
 * lastOrientation, and the callback receives it plus the activity's display rotation.
 */
package com.bravotra.vecamerateleprompter.recorder;

import android.app.Activity;
import android.view.OrientationEventListener;

import com.bravotra.vecamerateleprompter.utils.CommonUtils2;

public class OrientationWatcher extends OrientationEventListener {
    int lastOrientation = -1;
    private Activity activity;
    private OrientationCallback callback;

    public OrientationWatcher(Activity activity, OrientationCallback callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Unknown readings are dropped, so lastOrientation keeps its last value.
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        lastOrientation = CommonUtils2.snapRotation(orientation, lastOrientation);
        if (callback != null)
            callback.onOrientation(lastOrientation + CommonUtils2.getDisplayRotation(activity));
    }

    public interface OrientationCallback {

        void onOrientation(int rotation);
    }
}
