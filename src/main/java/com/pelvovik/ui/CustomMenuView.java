/*
 * Builds one TextView per title in addMenu, keeps the chosen index in mChecked, and recolours
 * every child in refresh so the chosen title is yellow and the rest white. A tap on a title goes
 * through select, which updates mChecked, recolours, then reports the index. Calling addMenu again
 * drops all earlier titles first.
 */
package com.pelvovik.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** A row of menu titles (e.g. photo / video); the chosen one is highlighted and reported by index. */
public class CustomMenuView extends LinearLayout {

    public interface OnMenuListener {
        void onSelected(int index);
    }

    private OnMenuListener mListener;
    private int mChecked;

    public CustomMenuView(Context context) {
        this(context, null);
    }

    public CustomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setListener(OnMenuListener listener) {
        mListener = listener;
    }

    public void addMenu(List<String> titles, int checked) {
        removeAllViews();
        mChecked = checked;
        // 12 dp in pixels; e.g. at density 3 this is 36 px left and right and 18 px top and
        // bottom.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            // Copied to a final local so each click lambda keeps its own index.
            final int index = i;
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setPadding(padding, padding / 2, padding, padding / 2);
            title.setOnClickListener(v -> select(index));
            addView(title);
        }
        refresh();
    }

    private void select(int index) {
        mChecked = index;
        refresh();
        // Fires after recolouring, even when the already chosen index is tapped again; with no
        // listener set the tap only recolours.
        if (mListener != null) mListener.onSelected(index);
    }

    /**
     * The cast holds because addMenu adds only TextViews; a checked index outside 0..childCount-1
     * leaves every title white.
     */
    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == mChecked ? Color.YELLOW : Color.WHITE);
        }
    }
}
