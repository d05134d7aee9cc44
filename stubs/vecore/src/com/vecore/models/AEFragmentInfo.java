// Stand-in for the VECore video SDK (com.vecore, closed, not served): an animation template's layers.
package com.vecore.models;

import com.vecore.utils.internal.CanvasHolder;

public class AEFragmentInfo {
    /** One layer of the template. */
    public interface LayerInfo {
    }

    /** Draws a layer itself; returns true when it did. */
    public interface LayerCallBack {
        boolean onDraw(CanvasHolder canvas, LayerInfo layer, int width, int height, Object extra);
    }
}
