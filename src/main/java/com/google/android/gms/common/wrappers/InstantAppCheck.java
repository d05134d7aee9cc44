package com.google.android.gms.common.wrappers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.util.OooOOOO;

public class InstantAppCheck {
    private static Context OooO00o;
    @Nullable
    private static Boolean OooO0O0;

    public static synchronized boolean OooO00o(@NonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = OooO00o;
        // Reuse the cached answer while the application context is unchanged.
        if (!(cachedContext == null || OooO0O0 == null || cachedContext != applicationContext)) {
            return OooO0O0.booleanValue();
        }
        // Cleared first, so that if the lookup below throws, the next call recomputes instead of
        // reusing an old answer.
        OooO0O0 = null;
        if (OooOOOO.OooO0oO()) {
            OooO0O0 = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                // Here the answer depends only on whether this class loads through the caller's
                // class loader.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                OooO0O0 = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                OooO0O0 = Boolean.FALSE;
            }
        }
        // The context is stored only after an answer exists, so the cache key and value change
        // together.
        OooO00o = applicationContext;
        return OooO0O0.booleanValue();
    }
}
