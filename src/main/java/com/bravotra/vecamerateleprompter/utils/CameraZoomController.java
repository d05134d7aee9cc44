/*
 * Drives camera zoom from two inputs: a pinch gesture fed through onTouch and a ZoomControl
 * widget. It writes the zoom to the Camera either as a smooth zoom or by setting the zoom
 * parameter directly. setMainCamera must come before initializeZoom, which reads zoom support and
 * range, wires the widget and registers the camera callback; until then setZoomDirect writes
 * nothing. Widget input goes through applyZoom and a state machine in zoomState and pendingZoom,
 * which ZoomChangeListener advances as the camera reports progress. Pinch input skips that machine
 * and sets the zoom directly.
 */
package com.bravotra.vecamerateleprompter.utils;

import android.content.Context;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.bravotra.vecamerateleprompter.ui.ZoomControl;
import com.vecore.recorder.api.ICameraZoomHandler;

public class CameraZoomController implements ICameraZoomHandler {
    // 0: idle, 1: smooth zoom running, 2: smooth zoom stopping
    private int zoomState = 0;
    /**
     * Target to resume towards once a running smooth zoom stops; -1 means none, so the camera
     * callback returns to idle.
     */
    private int pendingZoom;
    /**
     * Last zoom index known to be applied; onScaleBegin seeds each gesture from it.
     */
    private int zoomValue;
    private boolean smoothZoomSupported = false;
    private boolean zoomSupported = false;
    /**
     * When true, applyZoom and widget state changes do nothing; the pinch path does not check it.
     */
    private boolean zoomLocked;
    /**
     * Zero until initializeZoom runs, which clamps pinch zoom to 0.
     */
    private int maxZoom;
    private ZoomControl zoomControl;
    private Camera camera;
    private ZoomChangeListener zoomChangeListener = new ZoomChangeListener();
    private ScaleGestureDetector scaleDetector;
    private boolean scaling = false;
    private int gestureZoom;
    private ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            final float scaleFactor = detector.getScaleFactor();
            if (!Float.isNaN(scaleFactor) && !Float.isInfinite(scaleFactor)) {
                int lastZoom = gestureZoom;
                // Scales and then adds a fixed step of 2, so zoom can rise from 0 where
                // multiplying alone would stay at 0. From 0 with factor 1.1: round(0) = 0, plus 2
                // gives 2. From 20 with factor 1.05: round(21) plus 2 gives 23.
                gestureZoom = Math.round(gestureZoom * scaleFactor);
                int differ;
                if (scaleFactor != 1f) {
                    if (scaleFactor > 1.0f) {
                        differ = 2;
                    } else {
                        differ = -2;
                    }
                } else {
                    differ = 0;
                }
                gestureZoom += differ;
                if (gestureZoom > maxZoom) {
                    gestureZoom = maxZoom;
                } else if (gestureZoom < 0) {
                    gestureZoom = 0;
                }

                // ignore sudden jumps
                if (Math.abs(lastZoom - gestureZoom) > 10) {
                    // For example, a fast pinch from 10 to 25 keeps 10 for this event.
                    gestureZoom = lastZoom;
                }
                setZoomDirect(gestureZoom);
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Starts from the applied zoom so the gesture continues from the current level.
            gestureZoom = zoomValue;
            scaling = true;
            return scaling;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Re-applies the final value; setZoomDirect skips the write if the value is already
            // applied.
            setZoomDirect(gestureZoom);
            scaling = false;
        }
    };

    public CameraZoomController(Context context, ZoomControl zoomControl) {
        this.zoomControl = zoomControl;
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    /**
     * If a smooth zoom is running or stopping and the target changed, the new target is only
     * recorded, and a running zoom is asked to stop; onZoomChange then restarts towards it. When
     * idle, a smooth zoom starts only if the target differs from the applied value.
     */
    private void applyZoom(int zoom) {
        if (zoomLocked) {
            return;
        }
        if (smoothZoomSupported) {
            if (pendingZoom != zoom && zoomState != 0) {
                pendingZoom = zoom;
                if (zoomState == 1) {
                    zoomState = 2;
                    camera.stopSmoothZoom();
                }
                return;
            }
            if (zoomState == 0 && zoomValue != zoom) {
                pendingZoom = zoom;
                camera.startSmoothZoom(zoom);
                zoomState = 1;
            }
        } else {
            // Without smooth zoom support, the value is applied at once.
            setZoomDirect(zoom);
        }

    }

    private void setZoomDirect(int zoom) {
        // Exceptions are swallowed, including the one from a null camera before setMainCamera.
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Writes only on a real change and after initializeZoom has found zoom support.
            // zoomValue is set only after setParameters succeeds.
            if (zoomValue != zoom && zoomSupported
                    && (parameters.isZoomSupported() || parameters
                    .isSmoothZoomSupported())) {
                parameters.setZoom(zoom);
                camera.setParameters(parameters);
                zoomValue = zoom;
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public Camera getMainCamera() {
        return camera;
    }

    @Override
    public int getZoomState() {
        return zoomState;
    }

    @Override
    public int getZoomValue() {
        return zoomValue;
    }

    /**
     * Needs the camera from setMainCamera; without one it does nothing and zoom stays unsupported.
     */
    @Override
    public void initializeZoom() {
        if (null != camera) {
            Camera.Parameters parameters = camera.getParameters();
            smoothZoomSupported = parameters.isSmoothZoomSupported();
            zoomSupported = parameters.isZoomSupported();
            maxZoom = parameters.getMaxZoom();
            // The widget is wired only when the camera reports plain zoom support.
            if (zoomControl != null && zoomSupported) {
                zoomControl.setZoomMax(maxZoom);
                zoomControl.setZoomIndex(parameters.getZoom());
                zoomControl.setSmoothZoomSupported(smoothZoomSupported);
                zoomControl.setOnZoomChangeListener(new ZoomStateListener());
            }

            camera.setZoomChangeListener(zoomChangeListener);
        }
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // The return value tells the caller whether a pinch is consuming this touch.
        return scaling;
    }

    @Override
    public void setMainCamera(Camera camera) {
        this.camera = camera;
    }

    @Override
    public void setZoomState(int zoomState) {
        this.zoomState = zoomState;
    }

    /**
     * Camera callback for smooth zoom progress. It records each reported index and mirrors it on
     * the widget. When the zoom stops, it restarts towards a pending target that was not reached,
     * or returns to idle.
     */
    private class ZoomChangeListener implements Camera.OnZoomChangeListener {
        @Override
        public void onZoomChange(int zoomValue, boolean stopped, Camera camera) {
            CameraZoomController.this.zoomValue = zoomValue;
            zoomControl.setZoomIndex(zoomValue);
            setZoomDirect(zoomValue);
            if (stopped && zoomState != 0) {
                // A pendingZoom of -1 means the stop came from the widget's stop state, so nothing
                // restarts.
                if (pendingZoom != -1 && zoomValue != pendingZoom) {
                    CameraZoomController.this.camera.startSmoothZoom(pendingZoom);
                    zoomState = 1;
                } else {
                    zoomState = 0;
                }
            }
        }
    }

    /**
     * Maps widget events onto applyZoom. A stop state clears pendingZoom, so the camera callback
     * goes idle once the stop completes.
     */
    private class ZoomStateListener implements ZoomControl.OnZoomChangeListener {

        @Override
        public void onZoomStateChanged(int state) {
            if (zoomLocked) {
                return;
            }
            // 0: zoom in to max, 1: zoom out to 0, otherwise stop
            if (state == 0) {
                applyZoom(maxZoom);
            } else if (state == 1) {
                applyZoom(0);
            } else {
                pendingZoom = -1;
                if (zoomState == 1) {
                    zoomState = 2;
                    camera.stopSmoothZoom();
                }
            }
        }

        @Override
        public void onZoomValueChanged(int index) {
            applyZoom(index);
        }
    }
}
