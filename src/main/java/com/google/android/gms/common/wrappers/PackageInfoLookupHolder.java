/*
 * Hands out one shared PackageInfoLookup, created on the first request.
 */
package com.google.android.gms.common.wrappers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PackageInfoLookupHolder {
    /**
     * The static get delegates to this single instance.
     */
    private static PackageInfoLookupHolder instance = new PackageInfoLookupHolder();
    @Nullable
    private PackageInfoLookup lookup = null;

    @NonNull
    public static PackageInfoLookup get(@NonNull Context context) {
        return instance.getLookup(context);
    }

    @NonNull
    public final synchronized PackageInfoLookup getLookup(@NonNull Context context) {
        // Later calls return the first lookup, whatever context they pass.
        if (this.lookup == null) {
            // If there is no application context, the given context is used as is.
            if (context.getApplicationContext() != null) {
                context = context.getApplicationContext();
            }
            this.lookup = new PackageInfoLookup(context);
        }
        return this.lookup;
    }
}
