package com.hd.rectificationlib.view;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that the edit screens fill with their name, gender and birthday layouts.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
