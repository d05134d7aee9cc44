// Stand-in for the ML Kit internal value class of mlkit_vision_face that oOO0OoO0.java builds (no file of the tree holds
// it), written from its builder: it keeps the builder's values, read once through the builder's static accessors.
package com.google.android.gms.internal.mlkit_vision_face;

public final class oOO {
    private final Boolean OooO;
    private final zzka OooO0oO;
    private final Boolean OooO0oo;
    private final Boolean OooOO0;
    private final Long OooOO0O;

    // The second parameter is unused; it only marks this constructor.
    oOO(oOO0OoO0 builder, Object accessMarker) {
        this.OooO = oOO0OoO0.OooO(builder);
        this.OooO0oO = oOO0OoO0.OooO0oO(builder);
        this.OooO0oo = oOO0OoO0.OooO0oo(builder);
        this.OooOO0 = oOO0OoO0.OooOO0(builder);
        this.OooOO0O = oOO0OoO0.OooOO0O(builder);
    }
}
