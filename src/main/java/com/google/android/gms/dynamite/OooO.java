package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * Delegates both version lookups to the static helpers of {@link DynamiteModule}.
 */
final class OooO implements DynamiteModule.OooO00o.OooO00o_2 {

    /**
     * Remote version lookup; any LoadingException from the helper reaches the caller.
     */
    @Override
    public final int OooO00o(Context context, String name, boolean b)
            throws DynamiteModule.LoadingException { return DynamiteModule.OooO0o0(context, name, b); }

    @Override
    public final int OooO0O0(Context context, String name)
    { return DynamiteModule.OooO00o(context, name); }
}
