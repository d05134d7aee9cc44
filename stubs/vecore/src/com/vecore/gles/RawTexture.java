// Stand-in for the VECore video SDK (com.vecore, closed, not served): an empty texture to render into.
package com.vecore.gles;

public class RawTexture extends UploadedTexture {
    private final int width;
    private final int height;

    public RawTexture(int width, int height, boolean opaque) {
        super(0);
        this.width = width;
        this.height = height;
        setOpaque(opaque);
    }
}
