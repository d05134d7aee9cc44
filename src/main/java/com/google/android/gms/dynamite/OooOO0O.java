package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * Queries the local version first and selects it when non-zero; otherwise queries the remote version and selects
 * it when non-zero.
 */
final class OooOO0O implements DynamiteModule.OooO00o {

    @Override
    public final DynamiteModule.OooO00o.OooO0O0 OooO00o(Context context, String name,
                                                       DynamiteModule.OooO00o.OooO00o_2 loadSource)
            throws DynamiteModule.LoadingException {
        DynamiteModule.OooO00o.OooO0O0 result = new DynamiteModule.OooO00o.OooO0O0();
        result.OooO00o = loadSource.OooO0O0(context, name);
        if (result.OooO00o != 0) {
            // -1 selects local; the remote field stays unset in this branch.
            result.OooO0OO = -1;
        } else {
            // Queried only when local is zero; when both are zero no selection is set.
            result.OooO0O0 = loadSource.OooO00o(context, name, true);
            if (result.OooO0O0 != 0) { result.OooO0OO = 1; }
        }
        return result;
    }
}
