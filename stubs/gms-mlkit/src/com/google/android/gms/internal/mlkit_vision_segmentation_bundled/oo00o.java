// Stand-in for the ML Kit internal value class of mlkit_vision_segmentation_bundled that o00O00OO.java builds (no file of the tree holds
// it), written from its builder: it keeps the builder's values, read once through the builder's static
// accessors, under the builder's field names; the getters are those its encoder calls.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class oo00o {
    private final f OooO0OO;
    private final zzjd OooO00o;
    private final Boolean OooO0O0;

    // The second parameter is unused; it only marks this constructor.
    oo00o(o00O00OO builder, Object accessMarker) {
        this.OooO0OO = o00O00OO.OooO0o(builder);
        this.OooO00o = o00O00OO.OooO0o0(builder);
        this.OooO0O0 = o00O00OO.OooO0oO(builder);
    }

    public final zzjd OooO00o() {
        return this.OooO00o;
    }

    public final Boolean OooO0O0() {
        return this.OooO0O0;
    }

    public final f OooO0OO() {
        return this.OooO0OO;
    }
}
