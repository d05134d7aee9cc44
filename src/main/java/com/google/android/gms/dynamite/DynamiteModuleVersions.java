package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * Delegates both version lookups to the static helpers of {@link DynamiteModule}.
 */
final class DynamiteModuleVersions implements DynamiteModule.VersionPolicy.IVersions {

    /**
     * Remote version lookup; any LoadingException from the helper reaches the caller.
     */
    @Override
    public final int zzb(Context context, String name, boolean b)
            throws DynamiteModule.LoadingException { return DynamiteModule.zza(context, name, b); }

    @Override
    public final int zza(Context context, String name)
    { return DynamiteModule.getLocalVersion(context, name); }
}
