/*
 * Fluent builder collecting a zziq and a non-negative Integer; setters return this, and OooO0Oo
 * passes the builder to oO's constructor.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class oO0oO000 {
    private zziq OooO00o;
    private Integer OooO0O0;

    /**
     * Unboxes value, so a null argument throws NullPointerException; for example -1 is stored as
     * 2147483647.
     */
    public final oO0oO000 OooO0O0(Integer value) {
        // Clears the sign bit so the stored value is never negative.
        this.OooO0O0 = value & Integer.MAX_VALUE;
        return this;
    }

    static zziq OooO0OO(oO0oO000 builder) {
        return builder.OooO00o;
    }

    static Integer OooO0o0(oO0oO000 builder) {
        return builder.OooO0O0;
    }

    public final oO0oO000 OooO00o(zziq value) {
        this.OooO00o = value;
        return this;
    }

    public final oO OooO0Oo() {
        return new oO(this, null);
    }
}
