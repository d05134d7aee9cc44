// Stand-in for the ML Kit internal value class of mlkit_vision_face that ooooO000.java builds (no file of the tree holds
// it), written from its builder: it keeps the builder's values, read once through the builder's static
// accessors, under the builder's field names; the getters are those its encoder calls.
package com.google.android.gms.internal.mlkit_vision_face;

public final class oOO0O000 {
    private final Long OooO0Oo;
    private final Long OooO0OO;
    private final Long OooO00o;
    private final Long OooO0o0;
    private final Long OooO0O0;
    private final Long OooO0o;

    // The second parameter is unused; it only marks this constructor.
    oOO0O000(ooooO000 builder, Object accessMarker) {
        this.OooO0Oo = ooooO000.OooO(builder);
        this.OooO0OO = ooooO000.OooO0oo(builder);
        this.OooO00o = ooooO000.OooOO0(builder);
        this.OooO0o0 = ooooO000.OooOO0O(builder);
        this.OooO0O0 = ooooO000.OooOO0o(builder);
        this.OooO0o = ooooO000.OooOOO0(builder);
    }

    public final Long OooO00o() {
        return this.OooO00o;
    }

    public final Long OooO0O0() {
        return this.OooO0O0;
    }

    public final Long OooO0OO() {
        return this.OooO0OO;
    }

    public final Long OooO0Oo() {
        return this.OooO0Oo;
    }

    public final Long OooO0o() {
        return this.OooO0o;
    }

    public final Long OooO0o0() {
        return this.OooO0o0;
    }
}
