// Stand-in for the ML Kit internal value class of mlkit_vision_face that oOO0OoO0.java builds (no file of the tree holds
// it), written from its builder: it keeps the builder's values, read once through the builder's static
// accessors, under the builder's field names; the getters are those its encoder calls.
package com.google.android.gms.internal.mlkit_vision_face;

public final class oOO {
    private final Boolean OooO0o0;
    private final zzka OooO0O0;
    private final Boolean OooO0Oo;
    private final Boolean OooO0OO;
    private final Long OooO00o;

    // The second parameter is unused; it only marks this constructor.
    oOO(oOO0OoO0 builder, Object accessMarker) {
        this.OooO0o0 = oOO0OoO0.OooO(builder);
        this.OooO0O0 = oOO0OoO0.OooO0oO(builder);
        this.OooO0Oo = oOO0OoO0.OooO0oo(builder);
        this.OooO0OO = oOO0OoO0.OooOO0(builder);
        this.OooO00o = oOO0OoO0.OooOO0O(builder);
    }

    public final Long OooO00o() {
        return this.OooO00o;
    }

    public final zzka OooO0O0() {
        return this.OooO0O0;
    }

    public final Boolean OooO0OO() {
        return this.OooO0OO;
    }

    public final Boolean OooO0Oo() {
        return this.OooO0Oo;
    }

    public final Boolean OooO0o0() {
        return this.OooO0o0;
    }
}
