/*
 * Stand-in for AndroidX CameraX (androidx.camera:camera-core/-lifecycle/-view/-extensions), which the
 * registry here does not serve. Only the members CameraXFragment calls. No camera device is driven:
 * the provider binds use cases without opening a camera, the preview view stays blank, analysis gets
 * no frames, and a still capture reports an ImageCaptureException; no extension is available.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
    };

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
