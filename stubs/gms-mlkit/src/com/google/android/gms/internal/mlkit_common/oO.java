// Stand-in for the ML Kit internal builder of mlkit_common (oOO000.java), which no file of the tree holds; written from
// its users, which read the builder's values once through these static accessors.
package com.google.android.gms.internal.mlkit_common;

final class oO {
    private oOo00o00 OooO00o;

    static oOo00o00 OooO00o(oO builder) {
        return builder.OooO00o;
    }
}
