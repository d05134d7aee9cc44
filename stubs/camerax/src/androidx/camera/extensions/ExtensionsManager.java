/*
 * Stand-in for AndroidX CameraX (androidx.camera:camera-core/-lifecycle/-view/-extensions), which the
 * registry here does not serve. Only the members CameraXFragment calls. No camera device is driven:
 * the provider binds use cases without opening a camera, the preview view stays blank, analysis gets
 * no frames, and a still capture reports an ImageCaptureException; no extension is available.
 */
package androidx.camera.extensions;

import android.content.Context;
import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.DoneFuture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import app.util.future.ListenableFuture;

public final class ExtensionsManager {
    private static final ExtensionsManager INSTANCE = new ExtensionsManager();

    public static ListenableFuture<ExtensionsManager> getInstance(Context context) {
        return new DoneFuture<>(INSTANCE);
    }

    public boolean isExtensionAvailable(ProcessCameraProvider provider, CameraSelector selector, int mode) {
        return mode == ExtensionMode.NONE;
    }

    public CameraSelector getExtensionEnabledCameraSelector(ProcessCameraProvider provider, CameraSelector selector,
            int mode) {
        if (!isExtensionAvailable(provider, selector, mode)) {
            throw new IllegalArgumentException("Extension mode not supported: " + mode);
        }
        return selector;
    }
}
