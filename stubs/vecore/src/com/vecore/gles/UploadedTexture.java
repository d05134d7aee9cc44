// Stand-in for the VECore video SDK (com.vecore, closed, not served): a GL texture of its GL canvas. The
// stand-in has no GL renderer: textures hold their id and settings and draw nothing.
package com.vecore.gles;

public class UploadedTexture {
    private int id;
    private boolean opaque = true;
    private boolean flipVertically;

    protected UploadedTexture(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setOpaque(boolean opaque) {
        this.opaque = opaque;
    }

    public void setFlipperVertically(boolean flip) {
        flipVertically = flip;
    }

    public void recycle() {
        id = 0;
    }
}
