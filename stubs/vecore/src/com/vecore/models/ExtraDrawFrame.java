// Stand-in for the VECore video SDK (com.vecore, closed, not served): one preview frame handed to an
// ExtraDrawFrameListener: its texture, transform, size and rotation.
package com.vecore.models;

public class ExtraDrawFrame {
    public int textureId;
    /** 1: an external OES texture, else 2D. */
    public int flags;
    public float[] transforms;
    public int width;
    public int height;
    public int degress;
}
