// Stand-in for the ML Kit internal value class of mlkit_vision_segmentation_bundled that ooo0o.java builds (no file of the tree holds
// it), written from its builder: it keeps the builder's values, read once through the builder's static accessors.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class oO0OO0O {
    private final Long OooO;
    private final Long OooO0oo;
    private final Long OooOO0;
    private final Long OooOO0O;
    private final Long OooOO0o;
    private final Long OooOOO0;

    // The second parameter is unused; it only marks this constructor.
    oO0OO0O(ooo0o builder, Object accessMarker) {
        this.OooO = ooo0o.OooO(builder);
        this.OooO0oo = ooo0o.OooO0oo(builder);
        this.OooOO0 = ooo0o.OooOO0(builder);
        this.OooOO0O = ooo0o.OooOO0O(builder);
        this.OooOO0o = ooo0o.OooOO0o(builder);
        this.OooOOO0 = ooo0o.OooOOO0(builder);
    }
}
