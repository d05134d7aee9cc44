/*
 * Base view whose getpadding returns 5 when it is built from code alone and 30 when it is built
 * with attributes, because the two-argument constructor delegates to the three-argument one.
 */
package com.bravotra.videoframeenhanceuimodule.ui.edit.extrangseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RangSeekBarBase extends View {
    protected int padding = 5;

    public RangSeekBarBase(Context context) {
        super(context);
    }

    public int getpadding() {
        return padding;
    }

    public RangSeekBarBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        padding = 30;
    }

    public RangSeekBarBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
