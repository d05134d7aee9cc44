/*
 * Stand-in for AndroidX CameraX (androidx.camera:camera-core/-lifecycle/-view/-extensions), which the
 * registry here does not serve. Only the members CameraXFragment calls. No camera device is driven:
 * the provider binds use cases without opening a camera, the preview view stays blank, analysis gets
 * no frames, and a still capture reports an ImageCaptureException; no extension is available.
 */
package androidx.camera.extensions;

public final class ExtensionMode {
    public static final int NONE = 0;
    public static final int BOKEH = 1;
    public static final int HDR = 2;
    public static final int NIGHT = 3;
    public static final int BEAUTY = 4;
    public static final int AUTO = 5;
}
