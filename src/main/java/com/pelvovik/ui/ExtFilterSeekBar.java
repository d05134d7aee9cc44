package com.pelvovik.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The seek bar of a toning row (brightness, contrast...).
 */
public class ExtFilterSeekBar extends AppCompatSeekBar {

    public ExtFilterSeekBar(Context context) {
        super(context);
    }

    public ExtFilterSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
