package com.pelvovik.ui.loading;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The spinner over a list item while its resource downloads, on a dim rounded backing. */
public class LoadingView extends ProgressBar {
    private final GradientDrawable mBack = new GradientDrawable();

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        mBack.setColor(0x66000000);
        setBackground(mBack);
    }

    public void setRound(int radius) {
        mBack.setCornerRadius(radius);
    }
}
