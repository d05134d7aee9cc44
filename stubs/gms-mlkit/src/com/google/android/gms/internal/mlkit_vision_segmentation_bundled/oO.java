// Stand-in for the ML Kit internal value class of mlkit_vision_segmentation_bundled that oO0oO000.java builds (no file of the tree holds
// it), written from its builder: it keeps the builder's values, read once through the builder's static
// accessors, under the builder's field names; the getters are those its encoder calls.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class oO {
    private final zziq OooO00o;
    private final Integer OooO0O0;

    // The second parameter is unused; it only marks this constructor.
    oO(oO0oO000 builder, Object accessMarker) {
        this.OooO00o = oO0oO000.OooO0OO(builder);
        this.OooO0O0 = oO0oO000.OooO0o0(builder);
    }
}
