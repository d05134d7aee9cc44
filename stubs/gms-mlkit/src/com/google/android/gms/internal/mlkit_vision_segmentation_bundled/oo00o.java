// Stand-in for the ML Kit internal value class of mlkit_vision_segmentation_bundled that o00O00OO.java builds (no file of the tree holds
// it), written from its builder: it keeps the builder's values, read once through the builder's static accessors.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class oo00o {
    private final f OooO0o;
    private final zzjd OooO0o0;
    private final Boolean OooO0oO;

    // The second parameter is unused; it only marks this constructor.
    oo00o(o00O00OO builder, Object accessMarker) {
        this.OooO0o = o00O00OO.OooO0o(builder);
        this.OooO0o0 = o00O00OO.OooO0o0(builder);
        this.OooO0oO = o00O00OO.OooO0oO(builder);
    }
}
