package com.solnero.imageeffectuisdk.ui.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** View helpers of the dress-up video pager. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Takes the view out of the group that holds it, so it can be added to another. */
    public static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
