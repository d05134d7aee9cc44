// Stand-in for the ML Kit internal value class of mlkit_common that oOo00o0o.java builds (no file of the tree holds
// it), written from its builder: it keeps the builder's values, read once through the builder's static
// accessors, under the builder's field names; the getters are those its encoder calls.
package com.google.android.gms.internal.mlkit_common;

public final class oO0OO00o {
    private final zzio OooO00o;
    private final Boolean OooO0O0;

    // The second parameter is unused; it only marks this constructor.
    oO0OO00o(oOo00o0o builder, Object accessMarker) {
        this.OooO00o = oOo00o0o.OooO0Oo(builder);
        this.OooO0O0 = oOo00o0o.OooO0o0(builder);
    }

    public final zzio OooO00o() {
        return this.OooO00o;
    }

    public final Boolean OooO0O0() {
        return this.OooO0O0;
    }
}
