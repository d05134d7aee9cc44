// Stand-in for the VECore video SDK (com.vecore, closed, not served): an image view that turns its
// content against the device orientation.
package com.vecore.base.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RotateImageView extends ImageView implements Rotatable {
    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOrientation(int orientation) {
        setRotation(-(((orientation % 360) + 360) % 360));
    }
}
