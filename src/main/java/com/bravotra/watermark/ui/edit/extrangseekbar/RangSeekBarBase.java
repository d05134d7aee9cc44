/*
 * Base view holding a padding value that is 5 when built from code alone and 30 when built with
 * attributes, exposed to subclasses and callers through getpadding.
 */
package com.bravotra.watermark.ui.edit.extrangseekbar;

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
