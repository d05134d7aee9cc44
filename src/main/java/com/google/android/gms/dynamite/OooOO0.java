package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * Queries the remote version first and selects it when non-zero; otherwise queries the local version and selects
 * it when non-zero.
 */
final class OooOO0 implements DynamiteModule.OooO00o {

    @Override
    public final DynamiteModule.OooO00o.OooO0O0 OooO00o(Context context, String name,
                                                       DynamiteModule.OooO00o.OooO00o_2 versionSource)
            throws DynamiteModule.LoadingException {
        DynamiteModule.OooO00o.OooO0O0 loadResult = new DynamiteModule.OooO00o.OooO0O0();
        // A LoadingException here propagates before the local version is ever tried.
        loadResult.OooO0O0 = versionSource.OooO00o(context, name, true);
        if (loadResult.OooO0O0 != 0) {
            // 1 marks remote selected and -1 local; the selection is left unset when both versions
            // are zero.
            loadResult.OooO0OO = 1;
        } else {
            loadResult.OooO00o = versionSource.OooO0O0(context, name);
            if (loadResult.OooO00o != 0) { loadResult.OooO0OO = -1; }
        }
        return loadResult;
    }
}
