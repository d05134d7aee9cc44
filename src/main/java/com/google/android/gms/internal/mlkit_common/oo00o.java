/*
 * Callable that captures a Context and, each time it is called, returns the array of external
 * cache directories from ContextCompat.getExternalCacheDirs for that Context.
 */
package com.google.android.gms.internal.mlkit_common;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Callable;

public final class oo00o implements Callable {
    public final Context OooOooO;

    @Override
    public final Object call() {
        Context context = OooOooO;
        int i = oO0O0O0o.OooO0Oo;
        return ContextCompat.getExternalCacheDirs(context);
    }

    public oo00o(Context context) {
        OooOooO = context;
    }
}
