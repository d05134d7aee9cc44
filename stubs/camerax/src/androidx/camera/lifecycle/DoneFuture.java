/*
 * Stand-in for AndroidX CameraX (androidx.camera:camera-core/-lifecycle/-view/-extensions), which the
 * registry here does not serve. Only the members CameraXFragment calls. No camera device is driven:
 * the provider binds use cases without opening a camera, the preview view stays blank, analysis gets
 * no frames, and a still capture reports an ImageCaptureException; no extension is available.
 */
package androidx.camera.lifecycle;

import app.util.future.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A future that is complete from the start; listeners run on their executor at once. */
public final class DoneFuture<V> implements ListenableFuture<V> {
    private final V value;

    public DoneFuture(V value) {
        this.value = value;
    }

    @Override
    public void addListener(Runnable runnable, Executor executor) {
        executor.execute(runnable);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public V get() {
        return value;
    }

    @Override
    public V get(long timeout, TimeUnit unit) {
        return value;
    }
}
