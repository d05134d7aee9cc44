// Stand-in for the VECore video SDK (com.vecore, closed, not served): hands a layer's canvas to a layer callback.
package com.vecore.utils.internal;

import com.vecore.graphics.Canvas;

public class CanvasHolder {
    private Canvas canvas;

    private CanvasHolder(Canvas canvas) {
        this.canvas = canvas;
    }

    public static CanvasHolder obtain(Canvas canvas) {
        return new CanvasHolder(canvas);
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public void recycle() {
        canvas = null;
    }
}
