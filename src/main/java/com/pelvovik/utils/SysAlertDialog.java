package com.pelvovik.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class SysAlertDialog {
    /** A message that goes away by itself (a toast; the title, when given, above the message). */
    public static void showAutoHideDialog(Context context, String title, String message, int duration) {
        if (context == null) return;
        Toast.makeText(context, TextUtils.isEmpty(title) ? message : title + "\n" + message, duration).show();
    }
}
