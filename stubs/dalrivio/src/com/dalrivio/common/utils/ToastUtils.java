// Stand-in for the editing SDK's toast helper (com.dalrivio.common): shows the message as a short toast.
package com.dalrivio.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
