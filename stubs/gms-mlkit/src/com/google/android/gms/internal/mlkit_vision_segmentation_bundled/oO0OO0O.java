// Stand-in for the ML Kit internal value class of mlkit_vision_segmentation_bundled that ooo0o.java builds (no file of the tree holds
// it), written from its builder: it keeps the builder's values, read once through the builder's static
// accessors, under the builder's field names; the getters are those its encoder calls.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class oO0OO0O {
    private final Long OooO0Oo;
    private final Long OooO0OO;
    private final Long OooO00o;
    private final Long OooO0o0;
    private final Long OooO0O0;
    private final Long OooO0o;

    // The second parameter is unused; it only marks this constructor.
    oO0OO0O(ooo0o builder, Object accessMarker) {
        this.OooO0Oo = ooo0o.OooO(builder);
        this.OooO0OO = ooo0o.OooO0oo(builder);
        this.OooO00o = ooo0o.OooOO0(builder);
        this.OooO0o0 = ooo0o.OooOO0O(builder);
        this.OooO0O0 = ooo0o.OooOO0o(builder);
        this.OooO0o = ooo0o.OooOOO0(builder);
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
