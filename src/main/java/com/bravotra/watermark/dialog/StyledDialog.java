package com.bravotra.watermark.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain dialog in the given theme.
 */
public class StyledDialog extends Dialog {
    public StyledDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
