/*
 * Reports whether the app runs as an instant app. The answer is cached in static fields under the
 * class lock and keyed by the application context. On O and later it asks the PackageManager.
 * Earlier versions treat the presence of a particular runtime class as meaning true.
 */
package com.google.android.gms.common.wrappers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.util.SdkVersions;

public class InstantAppCheck {
    private static Context lastContext;
    @Nullable
    private static Boolean cachedResult;

    public static synchronized boolean isInstantApp(@NonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = lastContext;
        // Reuse the cached answer while the application context is unchanged.
        if (!(cachedContext == null || cachedResult == null || cachedContext != applicationContext)) {
            return cachedResult.booleanValue();
        }
        // Clearing this first means that if the lookup below throws, the next call recomputes
        // instead of reusing a stale answer.
        cachedResult = null;
        if (SdkVersions.isAtLeastO()) {
            cachedResult = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                // The probe uses the caller's context class loader, not the application context's.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedResult = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                cachedResult = Boolean.FALSE;
            }
        }
        // The context is recorded only after a result exists, so the cache check pairs them.
        lastContext = applicationContext;
        return cachedResult.booleanValue();
    }
}
