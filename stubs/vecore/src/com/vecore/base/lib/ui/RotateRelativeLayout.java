// Stand-in for the VECore video SDK (com.vecore, closed, not served): a relative layout that turns its
// content against the device orientation.
package com.vecore.base.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RotateRelativeLayout extends RelativeLayout implements Rotatable {
    public RotateRelativeLayout(Context context) {
        super(context);
    }

    public RotateRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOrientation(int orientation) {
        setRotation(-(((orientation % 360) + 360) % 360));
    }
}
