package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * Queries the remote version first and selects it when non-zero; otherwise queries the local version and selects
 * it when non-zero.
 */
final class PreferRemoteVersionPolicy implements DynamiteModule.VersionPolicy {

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String name,
                                                       DynamiteModule.VersionPolicy.IVersions versionSource)
            throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult loadResult = new DynamiteModule.VersionPolicy.SelectionResult();
        // A LoadingException here propagates before the local version is ever tried.
        loadResult.remoteVersion = versionSource.zzb(context, name, true);
        if (loadResult.remoteVersion != 0) {
            // 1 marks remote selected and -1 local; the selection is left unset when both versions
            // are zero.
            loadResult.selection = 1;
        } else {
            loadResult.localVersion = versionSource.zza(context, name);
            if (loadResult.localVersion != 0) { loadResult.selection = -1; }
        }
        return loadResult;
    }
}
