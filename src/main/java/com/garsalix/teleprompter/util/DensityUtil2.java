/*
 * Converts dp to pixels and shows or hides the system bars. The bar methods find the hosting
 * Activity by unwrapping the given context and do nothing when there is none, as with the
 * application context.
 */
package com.garsalix.teleprompter.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;
import android.view.View;

/**
 * Density and system-bar helpers that take the caller's context.
 */
public class DensityUtil2 {

    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The activity behind a (possibly wrapped) context, or null.
     */
    public static Activity getActivity(Context context) {
        // Follows the base-context chain, because views often hold a wrapper (such as a themed
        // context) around the activity. The loop stops at the first context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void hideSystemBars(Context context) {
        Activity activity = getActivity(context);
        if (activity != null) {
            // With sticky immersive mode, a swipe shows the bars briefly and they then hide again.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public static void showSystemBars(Context context) {
        Activity activity = getActivity(context);
        if (activity != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
