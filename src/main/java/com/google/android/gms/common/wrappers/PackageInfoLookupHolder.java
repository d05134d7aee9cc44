package com.google.android.gms.common.wrappers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PackageInfoLookupHolder {
    private static PackageInfoLookupHolder OooO0O0 = new PackageInfoLookupHolder();
    @Nullable
    private PackageInfoLookup OooO00o = null;

    @NonNull
    public static PackageInfoLookup OooO00o(@NonNull Context context) {
        return OooO0O0.OooO0O0(context);
    }

    @NonNull
    public final synchronized PackageInfoLookup OooO0O0(@NonNull Context context) {
        // Created only once. The context from the first call is kept, and contexts passed later
        // are ignored.
        if (this.OooO00o == null) {
            // Uses the application context when there is one, otherwise the given context.
            if (context.getApplicationContext() != null) {
                context = context.getApplicationContext();
            }
            this.OooO00o = new PackageInfoLookup(context);
        }
        return this.OooO00o;
    }
}
