/*
 * Builder that needs exactly one of its two flag setters before building: OooO00o stores false,
 * OooO0O0 stores true, and OooO0OO passes that flag on to oO00OO0O.
 */
package com.google.android.gms.internal.mlkit_common;

import java.util.Objects;

public final class oo0OOoo {
    private Boolean OooO0O0;
    private final OooOOOO OooO00o = zzan.zzg();

    oo0OOoo(o0oOOo logs) {}

    public final oo0OOoo OooO00o() {
        // checkState throws IllegalStateException once the flag is set, so calling OooO00o then
        // OooO0O0, or either twice, fails on the second call.
        com.google.common.base.Preconditions.checkState(OooO0O0 == null, "A SourcePolicy can only set internal() or external() once.");
        OooO0O0 = Boolean.FALSE;
        return this;
    }

    public final oo0OOoo OooO0O0() {
        com.google.common.base.Preconditions.checkState(OooO0O0 == null, "A SourcePolicy can only set internal() or external() once.");
        OooO0O0 = Boolean.TRUE;
        return this;
    }

    public final oO00OO0O OooO0OO() {
        // Building with neither setter called throws a NullPointerException carrying this message.
        Objects.requireNonNull(OooO0O0, "Must call internal() or external() when building a SourcePolicy.");
        return new oO00OO0O(OooO0O0, false, OooO00o.OooO0Oo(), null);
    }
}
