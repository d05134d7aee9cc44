package com.solnero.imagefilterui.widget;

import android.app.Dialog;

/**
 * Keeps the loading dialog shown while the filter lists load.
 */
public class ProgressHelper {
    private static Dialog dialog;

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
