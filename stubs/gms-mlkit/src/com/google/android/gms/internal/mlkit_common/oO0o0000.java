// Stand-in for the ML Kit internal builder of mlkit_common (oOo00o00.java), which no file of the tree holds; written from
// its users, which read the builder's values once through these static accessors.
package com.google.android.gms.internal.mlkit_common;

final class oO0o0000 {
    private String OooO;
    private zzip OooO0o;
    private String OooO0oo;
    private zzio OooO0o0;

    static String OooO(oO0o0000 builder) {
        return builder.OooO;
    }

    static zzip OooO0o(oO0o0000 builder) {
        return builder.OooO0o;
    }

    static String OooO0oo(oO0o0000 builder) {
        return builder.OooO0oo;
    }

    static zzio OooO0o0(oO0o0000 builder) {
        return builder.OooO0o0;
    }
}
