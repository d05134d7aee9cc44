package com.google.android.gms.common.wrappers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public class PackageInfoLookup {
    @NonNull
    protected final Context OooO00o;

    /**
     * Every lookup goes to this context's PackageManager, with nothing cached between calls.
     */
    public PackageInfoLookup(@NonNull Context context) {
        this.OooO00o = context;
    }

    @NonNull
    public ApplicationInfo OooO00o(@NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.OooO00o.getPackageManager().getApplicationInfo(packageName, flags);
    }

    @NonNull
    public CharSequence OooO0O0(@NonNull String packageName) throws PackageManager.NameNotFoundException {
        // Fetches ApplicationInfo with flags 0 and returns its label.
        return this.OooO00o.getPackageManager().getApplicationLabel(this.OooO00o.getPackageManager().getApplicationInfo(packageName, 0));
    }

    @NonNull
    public PackageInfo OooO0OO(@NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.OooO00o.getPackageManager().getPackageInfo(packageName, flags);
    }
}
