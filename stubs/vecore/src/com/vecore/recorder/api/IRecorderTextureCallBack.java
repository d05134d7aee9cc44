// Stand-in for the VECore video SDK (com.vecore, closed, not served): lets the owner process each camera
// texture before it is shown; returns the texture to show.
package com.vecore.recorder.api;

public interface IRecorderTextureCallBack {
    int onDrawFrame(int textureId, float[] transform, int cameraFacing);
}
