// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): the renderer of a mask type's
// handles. It keeps where the media shows in the preview (normalised), the preview's rect (px) and
// the media's rotation; nothing is drawn.
package com.pelvovik.ui.mask;

import android.graphics.RectF;

public class MaskRender {
    private final RectF mShowRectF = new RectF();
    private final RectF mViewRectF = new RectF();
    private int mRotation;

    public void init(RectF showRectF, RectF viewRectF, int rotation) {
        mShowRectF.set(showRectF);
        mViewRectF.set(viewRectF);
        mRotation = rotation;
    }
}
