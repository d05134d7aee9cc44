/*
 * Shows a draggable window over the screen holding a TextureView with a camera preview. The order
 * of calls is getInstance, init, then show; show adds the view, and the platform's
 * onSurfaceTextureAvailable callback then opens the camera, taking the first front camera it
 * finds. OutputFlags' active flag stays true from show until the camera has been tried, and its
 * enabled flag turns true only once a preview has started; removeFloatView releases the camera,
 * detaches the view and clears both flags.
 */
package com.sr.uisdk.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import com.sr.uisdk.utils.Global;
import com.sr.uisdk.utils.OutputFlags;

/**
 * The floating camera window: the front camera's preview in a small window over the screen,
 * moved by dragging. OutputFlags tells the recorder it is being prepared (active) and shown
 * (enabled).
 */
@SuppressWarnings("deprecation")
public class FloatCameraWindow implements TextureView.SurfaceTextureListener {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static FloatCameraWindow instance;

    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private TextureView previewView;
    private Camera camera;
    /**
     * Raw screen coordinates of the previous touch event, used to turn each move into a delta.
     */
    private float lastX;
    private float lastY;

    public static FloatCameraWindow getInstance() {
        if (instance == null) {
            instance = new FloatCameraWindow();
        }
        return instance;
    }

    public void init(Context context) {
        Context app = context.getApplicationContext();
        windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        float density = app.getResources().getDisplayMetrics().density;
        // Size and offsets are in dp scaled by density: at density 2 the window is 240 by 320 px,
        // offset by 32 and 192 px.
        params = Global.createWindowParams();
        params.width = (int) (120 * density);
        params.height = (int) (160 * density);
        params.x = (int) (16 * density);
        params.y = (int) (96 * density);
        previewView = new TextureView(app);
        previewView.setSurfaceTextureListener(this);
        previewView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw coordinates are used because the window moves under the finger, which would
                // shift view-relative ones; lastX and lastY are updated on every event, so the
                // first move measures from the down point.
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    params.x += (int) (event.getRawX() - lastX);
                    params.y += (int) (event.getRawY() - lastY);
                    windowManager.updateViewLayout(previewView, params);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            }
        });
    }

    public void show() {
        // Does nothing before init or while the view is already attached, so repeated calls add it
        // only once.
        if (previewView == null || previewView.getParent() != null) {
            return;
        }
        // Marked active before addView, because the surface callback that clears it may follow the
        // add.
        OutputFlags.getInstance().setActive(true);
        windowManager.addView(previewView, params);
    }

    public void removeFloatView() {
        // The camera is released before the view is removed; the surface-destroyed callback that
        // follows then finds camera null and does nothing.
        releaseCamera();
        if (previewView != null && previewView.getParent() != null) {
            windowManager.removeView(previewView);
        }
        OutputFlags.getInstance().setActive(false);
        OutputFlags.getInstance().setEnabled(false);
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {
            // Falls back to camera 0 when no front camera is listed.
            int id = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    id = i;
                    break;
                }
            }
            camera = Camera.open(id);
            // Fixed 90-degree rotation, whatever the device orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewTexture(surface);
            camera.startPreview();
            // Set only after startPreview returns, so a failure on any earlier step leaves enabled
            // unchanged.
            OutputFlags.getInstance().setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
        }
        // Runs on both success and failure, ending the active span that show began.
        OutputFlags.getInstance().setActive(false);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        releaseCamera();
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
