/*
 * Stand-in for AndroidX CameraX (androidx.camera:camera-core/-lifecycle/-view/-extensions), which the
 * registry here does not serve. Only the members CameraXFragment calls. No camera device is driven:
 * the provider binds use cases without opening a camera, the preview view stays blank, analysis gets
 * no frames, and a still capture reports an ImageCaptureException; no extension is available.
 */
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    public static final int ERROR_CAMERA_CLOSED = 3;

    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
