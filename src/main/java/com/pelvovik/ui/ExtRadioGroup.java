/*
 * Turns RadioGroup's checked-id callback into the checked child's position. Each setListener call
 * replaces the group's checked-change listener.
 */
package com.pelvovik.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/** A radio group that reports the index of the checked button. */
public class ExtRadioGroup extends RadioGroup {

    public interface OnCheckedIndexListener {
        void onChecked(int index);
    }

    public ExtRadioGroup(Context context) {
        this(context, null);
    }

    public ExtRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnCheckedIndexListener listener) {
        setOnCheckedChangeListener((group, checkedId) -> {
            // A cleared check or an id not found among the children gives index -1, which is not
            // reported.
            int index = indexOfChild(findViewById(checkedId));
            if (index >= 0 && listener != null) listener.onChecked(index);
        });
    }
}
