package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * Queries the local version first and selects it when non-zero; otherwise queries the remote version and selects
 * it when non-zero.
 */
final class PreferLocalVersionPolicy implements DynamiteModule.VersionPolicy {

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String name,
                                                       DynamiteModule.VersionPolicy.IVersions loadSource)
            throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = loadSource.zza(context, name);
        if (result.localVersion != 0) {
            // -1 selects local; the remote field stays unset in this branch.
            result.selection = -1;
        } else {
            // Queried only when local is zero; when both are zero no selection is set.
            result.remoteVersion = loadSource.zzb(context, name, true);
            if (result.remoteVersion != 0) { result.selection = 1; }
        }
        return result;
    }
}
