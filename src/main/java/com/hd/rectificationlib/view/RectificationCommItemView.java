/*
 * Inflates its row layout into itself as a horizontal, vertically centered LinearLayout, copies
 * the XML text attribute into the left label, and keeps the right text and arrow views for callers
 * to update.
 */
package com.hd.rectificationlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hd.rectificationlib.R;

/**
 * One row of the profile: its label (android:text), the value on the right and an arrow.
 */
public class RectificationCommItemView extends LinearLayout {
    private final TextView rightText;
    private final ImageView arrow;

    public RectificationCommItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(android.view.Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.rectification_comm_item, this, true);
        // Reads only android:text; getText returns null when it is absent, which leaves the label
        // empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        ((TextView) findViewById(R.id.tv_item_left)).setText(a.getText(0));
        // Recycling returns the TypedArray to a shared pool, so it must not be read after this.
        a.recycle();
        rightText = findViewById(R.id.tv_item_right);
        arrow = findViewById(R.id.iv_item_arrow);
    }

    public void setItem_right(String text) {
        rightText.setText(text);
    }

    public String getRightText() {
        return rightText.getText().toString();
    }

    public void setItemRightHide(boolean hide) {
        arrow.setVisibility(hide ? View.GONE : View.VISIBLE);
    }
}
