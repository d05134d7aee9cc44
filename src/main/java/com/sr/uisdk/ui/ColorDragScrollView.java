/*
 * A horizontal strip of round colour swatches, one per entry of COLORS in that order. Tapping a
 * swatch outlines it through setChecked and then reports the colour and its index to the listener;
 * setChecked called from code outlines without notifying anyone. The strip starts with red
 * outlined.
 */
package com.sr.uisdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A row of colour swatches to scroll through; a tap checks a swatch and tells the listener its
 * colour and index.
 */
public class ColorDragScrollView extends HorizontalScrollView {

    /**
     * value receives the swatch's index in COLORS, e.g. 2 for yellow.
     */
    public interface ColorChangeListener {
        void getColor(int color, int value);
    }

    /**
     * Index order here is also the child order in row, which setChecked relies on to match
     * swatches to colours.
     */
    private static final int[] COLORS = {Color.RED, 0xFFFF6C00, Color.YELLOW, 0xFF0AD477, Color.GREEN,
            Color.CYAN, 0xFF036AE2, Color.BLUE, 0xFF6F4EFE, Color.MAGENTA, Color.WHITE, Color.GRAY, Color.BLACK};

    private final LinearLayout row;
    private ColorChangeListener listener;

    public ColorDragScrollView(Context context) {
        this(context, null);
    }

    public ColorDragScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row);
        // Swatches are 32 dp squares with a margin of a sixth of that on each side: at density 3,
        // 96 px squares with 16 px margins.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < COLORS.length; i++) {
            // Final copy of i so each click listener reports its own swatch.
            final int index = i;
            View swatch = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 6, size / 6, size / 6, size / 6);
            swatch.setLayoutParams(params);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setChecked(COLORS[index]);
                    if (listener != null) {
                        listener.getColor(COLORS[index], index);
                    }
                }
            });
            row.addView(swatch);
        }
        // Initial outline only; no listener is set yet, so nothing is reported.
        setChecked(Color.RED);
    }

    public void setColorChangedListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    /** Outlines the swatch of that colour. */
    public void setChecked(int color) {
        // Rebuilds every swatch's background on each call; only a swatch whose colour equals color
        // exactly gets the highlight stroke, so a colour not in COLORS leaves none outlined.
        int stroke = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < COLORS.length; i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(COLORS[i]);
            shape.setStroke(stroke, COLORS[i] == color ? 0xFF1A7BDB : 0x33000000);
            row.getChildAt(i).setBackground(shape);
        }
    }
}
