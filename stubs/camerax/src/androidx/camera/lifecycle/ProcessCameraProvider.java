/*
 * Stand-in for AndroidX CameraX (androidx.camera:camera-core/-lifecycle/-view/-extensions), which the
 * registry here does not serve. Only the members CameraXFragment calls. No camera device is driven:
 * the provider binds use cases without opening a camera, the preview view stays blank, analysis gets
 * no frames, and a still capture reports an ImageCaptureException; no extension is available.
 */
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;
import app.util.future.ListenableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<UseCase> bound = new ArrayList<>();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new DoneFuture<>(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        bound.addAll(Arrays.asList(useCases));
        return new Camera() {
        };
    }

    public void unbindAll() {
        bound.clear();
    }
}
