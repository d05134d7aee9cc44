// Stand-in for the VECore video SDK (com.vecore, closed, not served): the canvas its animation layers draw
// on: the platform's canvas, plus layer groups, which the stand-in's renderer does not have and so
// draws nothing for.
package com.vecore.graphics;

import android.graphics.Rect;

import com.vecore.internal.editor.modal.MGroup;

public class Canvas extends android.graphics.Canvas {
    public Canvas(android.graphics.Bitmap bitmap) {
        super(bitmap);
    }

    public void drawBitmap(BitmapEx bitmap, Rect src, Rect dst, android.graphics.Paint paint) {
        if (!bitmap.isRecycled()) {
            drawBitmap(bitmap.getBitmap(), src, dst, paint);
        }
    }

    public void drawBitmapMesh(BitmapEx bitmap, int meshWidth, int meshHeight, float[] verts, int vertOffset, int[] colors, int colorOffset, android.graphics.Paint paint) {
        if (!bitmap.isRecycled()) {
            drawBitmapMesh(bitmap.getBitmap(), meshWidth, meshHeight, verts, vertOffset, colors, colorOffset, paint);
        }
    }

    public void drawMGroupLayer(MGroup group, int width, int height, android.graphics.Paint paint) {
    }

    public void drawMGroupLayerMesh(MGroup group, int x, int y, int meshWidth, int meshHeight, float[] verts, int vertOffset, int[] colors, int colorOffset, android.graphics.Paint paint) {
    }
}
