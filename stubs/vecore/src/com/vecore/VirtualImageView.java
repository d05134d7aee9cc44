// Stand-in for the VECore video SDK (com.vecore, closed, not served): the preview view of a VirtualImage; it draws nothing.
package com.vecore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VirtualImageView extends FrameLayout {
    public VirtualImageView(Context context) {
        super(context);
    }

    public VirtualImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
