// Stand-in for the VECore video SDK (com.vecore, closed, not served): the SDK's text view.
package com.vecore.base.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExtTextView extends TextView {
    public ExtTextView(Context context) {
        super(context);
    }

    public ExtTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
