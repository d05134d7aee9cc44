package com.google.android.gms.internal.base;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Holds the PendingIntent mutability flag chosen once for the running platform.
 */
public final class PendingIntentFlags {
    public static final int MUTABLE_FLAG;

    /**
     * The flags are passed through unchanged; MUTABLE_FLAG is not added here.
     */
    public static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    static {
        // PendingIntent.FLAG_MUTABLE, used from API 31 or an S+ preview build
        int i = 0;
        if (Build.VERSION.SDK_INT < 31) {
            if (Build.VERSION.SDK_INT < 30) {
                i = 0;
            } else {
                // On API 30, only a one-letter codename from S to Z counts as an S+ preview. For
                // example, "S" gives FLAG_MUTABLE, and any longer codename gives 0.
                if (Build.VERSION.CODENAME.length() != 1 || Build.VERSION.CODENAME.charAt(0) < 'S' || Build.VERSION.CODENAME.charAt(0) > 'Z') {
                    i = 0;
                } else {
                    i = PendingIntent.FLAG_MUTABLE;
                }
            }
        } else {
            i = PendingIntent.FLAG_MUTABLE;
        }
        MUTABLE_FLAG = i;
    }
}
