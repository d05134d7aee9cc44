// Stand-in for the VECore video SDK (com.vecore, closed, not served): the GL canvas that draws textures.
// The stand-in has no renderer: it keeps its size and draws nothing.
package com.vecore.gles;

import android.opengl.Matrix;

public class GLES20Canvas {
    private int width;
    private int height;
    private RawTexture target;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void beginRenderTarget(RawTexture texture) {
        target = texture;
    }

    public void endRenderTarget() {
        target = null;
    }

    public void drawTexture(UploadedTexture texture, float[] transform, int x, int y, int width, int height) {
    }

    public void deleteRecycledResources() {
    }

    /** Turns a 4x4 texture transform by degrees about the texture's centre. */
    public static void rotateTextureMatrix(float[] transform, int degrees) {
        Matrix.translateM(transform, 0, 0.5f, 0.5f, 0);
        Matrix.rotateM(transform, 0, degrees, 0, 0, 1);
        Matrix.translateM(transform, 0, -0.5f, -0.5f, 0);
    }
}
