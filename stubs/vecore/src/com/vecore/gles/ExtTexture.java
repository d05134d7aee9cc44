// Stand-in for the VECore video SDK (com.vecore, closed, not served): a texture the camera or player made
// (external OES or 2D), known by its id.
package com.vecore.gles;

public class ExtTexture extends UploadedTexture {
    private final int target;

    public ExtTexture(GLES20Canvas canvas, int target, int id) {
        super(id);
        this.target = target;
    }
}
