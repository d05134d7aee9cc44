// Stand-in for VECore's layer drawer (the closed VECore animation engine is not in the build; it is
// not rebuilt): draws one layer's content, plain or through a mesh, within the composition's bounds.
package com.anim.engine.render.drawer;

import android.graphics.Rect;

import com.vecore.graphics.Canvas;
import com.vecore.graphics.Paint;

public abstract class LayerDrawer {
    private final Rect compositionBounds;
    private final int width;
    private final int height;

    public LayerDrawer(Rect compositionBounds, int width, int height) {
        this.compositionBounds = compositionBounds;
        this.width = width;
        this.height = height;
    }

    public abstract boolean drawMesh(Canvas canvas, int meshWidth, int meshHeight, float[] verts, Paint paint);

    public abstract void release();

    public abstract boolean draw(Canvas canvas, Paint paint);
}
