// Stand-in for the ML Kit internal builder of mlkit_vision_common (oO00o0.java), which no file of the tree holds; written from
// its users, which read the builder's values once through these static accessors.
package com.google.android.gms.internal.mlkit_vision_common;

final class oO0OOO00 {
    private oOO0 OooO0oO;
    private zzgz OooO0O0;
    private oO00OOo0 OooO00o;

    static oOO0 OooO0oO(oO0OOO00 builder) {
        return builder.OooO0oO;
    }

    static zzgz OooO0O0(oO0OOO00 builder) {
        return builder.OooO0O0;
    }

    static oO00OOo0 OooO00o(oO0OOO00 builder) {
        return builder.OooO00o;
    }
}
