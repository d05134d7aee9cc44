// Stand-in for the ML Kit internal value class of mlkit_vision_face that ooooO000.java builds (no file of the tree holds
// it), written from its builder: it keeps the builder's values, read once through the builder's static accessors.
package com.google.android.gms.internal.mlkit_vision_face;

public final class oOO0O000 {
    private final Long OooO;
    private final Long OooO0oo;
    private final Long OooOO0;
    private final Long OooOO0O;
    private final Long OooOO0o;
    private final Long OooOOO0;

    // The second parameter is unused; it only marks this constructor.
    oOO0O000(ooooO000 builder, Object accessMarker) {
        this.OooO = ooooO000.OooO(builder);
        this.OooO0oo = ooooO000.OooO0oo(builder);
        this.OooOO0 = ooooO000.OooOO0(builder);
        this.OooOO0O = ooooO000.OooOO0O(builder);
        this.OooOO0o = ooooO000.OooOO0o(builder);
        this.OooOOO0 = ooooO000.OooOOO0(builder);
    }
}
