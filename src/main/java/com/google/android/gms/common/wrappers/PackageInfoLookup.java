/*
 * Wraps a Context's PackageManager to offer three lookups by package name: application info,
 * application label and package info. Each method calls the manager directly, and
 * NameNotFoundException reaches the caller when the package is not installed.
 */
package com.google.android.gms.common.wrappers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public class PackageInfoLookup {
    @NonNull
    protected final Context context;

    /**
     * Every lookup goes to this context's PackageManager, with nothing cached between calls.
     */
    public PackageInfoLookup(@NonNull Context context) {
        // The context is kept as given. PackageInfoLookupHolder passes the application context
        // when one exists.
        this.context = context;
    }

    @NonNull
    public ApplicationInfo getApplicationInfo(@NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    @NonNull
    public CharSequence getApplicationLabel(@NonNull String packageName) throws PackageManager.NameNotFoundException {
        // Fetches ApplicationInfo with flags 0 and returns its label.
        return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    @NonNull
    public PackageInfo getPackageInfo(@NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        // The flags are passed through unchanged. With 0, PackageInfo holds only its basic fields
        // and none of the optional parts.
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
