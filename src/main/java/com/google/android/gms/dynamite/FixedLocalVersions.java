package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * Reports a fixed local version and a remote version of zero.
 */
final class FixedLocalVersions implements DynamiteModule.VersionPolicy.IVersions {

    private final int localVersion;

    /**
     * The second argument is discarded; only the first is reported as the local version.
     */
    public FixedLocalVersions(int version, int ignored) { this.localVersion = version; }

    @Override
    public final int zzb(Context context, String name, boolean b) { return 0; }

    @Override
    public final int zza(Context context, String string) { return localVersion; }
}
