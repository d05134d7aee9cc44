// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): the colour strip of its menus.
// It shows the selected colour; a tap picks the next of a few plain colours and reports it (from 0:
// the user). The SDK's drag-to-pick strip can't be had.
package com.pelvovik.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ColorDragView extends View {
    private static final int[] COLORS = {0xFF000000, 0xFFFFFFFF, 0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFF00};
    private int mColor = COLORS[0];
    private boolean mShowSelect = false;
    private ColorChangedListener mListener;

    public interface ColorChangedListener {
        void onColorChanged(int color, int from);
    }

    public ColorDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(mColor);
        setOnClickListener(v -> {
            int next = 0;
            for (int i = 0; i < COLORS.length; i++) {
                if (COLORS[i] == mColor) next = (i + 1) % COLORS.length;
            }
            setSelectColor(COLORS[next]);
            if (null != mListener) mListener.onColorChanged(mColor, 0);
        });
    }

    public void setShowSelect(boolean showSelect) {
        mShowSelect = showSelect;
    }

    public void setColorChangedListener(ColorChangedListener listener) {
        mListener = listener;
    }

    public void setSelectColor(int color) {
        mColor = color;
        setBackgroundColor(color);
    }
}
