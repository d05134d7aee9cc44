// Stand-in for the ML Kit internal value class of mlkit_common that oOo00o0o.java builds (no file of the tree holds
// it), written from its builder: it keeps the builder's values, read once through the builder's static accessors.
package com.google.android.gms.internal.mlkit_common;

public final class oO0OO00o {
    private final zzio OooO0Oo;
    private final Boolean OooO0o0;

    // The second parameter is unused; it only marks this constructor.
    oO0OO00o(oOo00o0o builder, Object accessMarker) {
        this.OooO0Oo = oOo00o0o.OooO0Oo(builder);
        this.OooO0o0 = oOo00o0o.OooO0o0(builder);
    }
}
