/*
 * Stand-in for AndroidX CameraX (androidx.camera:camera-core/-lifecycle/-view/-extensions), which the
 * registry here does not serve. Only the members CameraXFragment calls. No camera device is driven:
 * the provider binds use cases without opening a camera, the preview view stays blank, analysis gets
 * no frames, and a still capture reports an ImageCaptureException; no extension is available.
 */
package androidx.camera.core;

public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(LENS_FACING_FRONT);
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);

    private final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public int getLensFacing() {
        return lensFacing;
    }
}
