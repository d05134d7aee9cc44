/*
 * Immutable holder for one zzia, copied from its builder when constructed; the getter returns null
 * if the builder never set it.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.annotation.Nullable;

public final class oOo0o0oO {
    private final zzia OooO00o;

    oOo0o0oO(oOo0oooO builder, oO0O0Oo0 unused) {
        OooO00o = oOo0oooO.OooO00o(builder);
    }

    @Nullable
    @o0Oo0oo(zza = 1)
    public final zzia OooO00o() {
        return OooO00o;
    }
}
