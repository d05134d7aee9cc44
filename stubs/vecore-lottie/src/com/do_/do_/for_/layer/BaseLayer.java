// Stand-in for VECore's Lottie base layer (the closed VECore animation engine is not in the build; it
// is not rebuilt): holds the layer's drawable, model, bounds matrix and an optional draw interceptor;
// draw() hands the canvas to the layer's drawLayer with the parent's matrix and alpha.
package com.do_.do_.for_.layer;

import android.graphics.RectF;

import animation.lottie.core.AnimDrawable;
import animation.lottie.core.render.hook.LayerHooks;

import com.vecore.graphics.Canvas;
import com.vecore.graphics.Matrix;

public abstract class BaseLayer {
    final AnimDrawable lottie;
    final LayerModel layerModel;
    final Matrix boundsMatrix = new Matrix();
    LayerHooks.DrawInterceptor drawInterceptor;

    BaseLayer(AnimDrawable lottie, LayerModel layerModel) {
        this.lottie = lottie;
        this.layerModel = layerModel;
    }

    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
        boundsMatrix.set(parentMatrix);
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        drawLayer(canvas, parentMatrix, parentAlpha);
    }

    abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha);
}
