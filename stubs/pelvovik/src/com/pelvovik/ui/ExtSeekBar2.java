// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): its seek bar with a value
// prompt over the thumb. Here a plain SeekBar; setHidePrompt turns the (absent) prompt off.
package com.pelvovik.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class ExtSeekBar2 extends SeekBar {
    private boolean mShowPrompt = true;

    public ExtSeekBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHidePrompt() {
        mShowPrompt = false;
    }
}
