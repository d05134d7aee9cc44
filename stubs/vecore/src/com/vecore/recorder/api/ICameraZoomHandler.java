// Stand-in for the VECore video SDK (com.vecore, closed, not served): pinch zoom of the camera, done by the owner.
package com.vecore.recorder.api;

import android.hardware.Camera;
import android.view.MotionEvent;

public interface ICameraZoomHandler {
    Camera getMainCamera();

    void setMainCamera(Camera camera);

    int getZoomState();

    void setZoomState(int state);

    int getZoomValue();

    void initializeZoom();

    boolean onTouch(MotionEvent event);
}
