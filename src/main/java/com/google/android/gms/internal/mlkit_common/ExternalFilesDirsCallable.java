/*
 * Wraps a Context in a Callable that, on whichever thread runs it, returns the app's external
 * files directories through ContextCompat.
 */
package com.google.android.gms.internal.mlkit_common;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Callable;

public final class ExternalFilesDirsCallable implements Callable {
    public final Context context;

    public ExternalFilesDirsCallable(Context context) {
        this.context = context;
    }

    @Override
    public final Object call() {
        int i = oO0O0O0o.OooO0Oo;
        // A null type asks for the top-level app-specific directories, one per external storage
        // volume.
        return ContextCompat.getExternalFilesDirs(this.context, (String) null);
    }
}
