/*
 * A layer that draws nothing and reports empty bounds, though it still runs the base class bounds
 * computation first.
 */
package com.do_.do_.for_.layer;

import animation.lottie.core.AnimDrawable;

import android.graphics.RectF;

import com.vecore.graphics.Canvas;
import com.vecore.graphics.Matrix;

/**
 * 空图层
 **/
public class EmptyLayer extends BaseLayer {

    EmptyLayer(final AnimDrawable lottie, final LayerModel layerModel) {
        super(lottie, layerModel);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // Replaces whatever the base computation wrote into outBounds with an empty rect at the
        // origin.
        outBounds.set(0, 0, 0, 0);
    }

    @Override
    void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {

    }
}
