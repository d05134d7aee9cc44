// Stand-in for the FaceUnity beauty and sticker renderer (com.faceunity.wrapper, closed, native, not
// served). The renderer is licensed: fuSetup is handed the licence (auth bundle) and refuses it, as
// the vendor's licence check would for a licence it did not issue, so the library never counts as
// initialised, loads no model or item (handle 0) and draws nothing: each frame's texture is returned
// as it came.
package com.faceunity.wrapper;

public class faceunity {
    /** The native library: nothing to load in the stand-in. */
    public static void loadLibrary() {
    }

    public static void fuSetLogLevel(int level) {
    }

    /** Returns 0: the licence is refused. */
    public static int fuSetup(byte[] v3Data, byte[] authPackage) {
        return 0;
    }

    public static int fuIsLibraryInit() {
        return 0;
    }

    public static void fuSetMaxFaces(int maxFaces) {
    }

    public static void fuHumanProcessorSetMaxHumans(int maxHumans) {
    }

    public static void fuSetDefaultRotationMode(int rotationMode) {
    }

    public static int fuLoadAIModelFromPackage(byte[] model, int aiType) {
        return 0;
    }

    public static int fuIsAIModelLoaded(int aiType) {
        return 0;
    }

    public static void fuReleaseAIModel(int aiType) {
    }

    public static int fuCreateItemFromPackage(byte[] bundle) {
        return 0;
    }

    public static void fuItemSetParam(int item, String name, double value) {
    }

    public static void fuDestroyItem(int item) {
    }

    public static void fuDestroyAllItems() {
    }

    public static void fuOnCameraChange() {
    }

    public static int fuDualInputToTexture(byte[] nv21, int textureId, int flags, int width, int height, int frameId, int[] items) {
        return textureId;
    }

    public static void fuDone() {
    }

    public static void fuOnDeviceLost() {
    }
}
