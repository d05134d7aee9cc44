/*
 * Fluent builder for oOO000o: setters store a Long, a zzjd and three Booleans and return this for
 * chaining, and OooO0o passes the builder to oOO000o's constructor, which copies each field
 * through the static accessors below. Fields never set stay null.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class oOO0000 {
    private Long OooO00o;
    private zzjd OooO0O0;
    private Boolean OooO0OO;
    private Boolean OooO0Oo;
    private Boolean OooO0o0;

    /**
     * Unboxes l, so a null argument throws NullPointerException; -1L becomes Long.MAX_VALUE,
     * 9223372036854775807.
     */
    public final oOO0000 OooO0OO(Long l) {
        // Clears the sign bit so the stored value is never negative.
        this.OooO00o = l & Long.MAX_VALUE;
        return this;
    }

    static Boolean OooO(oOO0000 builder) {
        return builder.OooO0o0;
    }

    static zzjd OooO0oO(oOO0000 builder) {
        return builder.OooO0O0;
    }

    static Boolean OooO0oo(oOO0000 builder) {
        return builder.OooO0Oo;
    }

    static Boolean OooOO0(oOO0000 builder) {
        return builder.OooO0OO;
    }

    static Long OooOO0O(oOO0000 builder) {
        return builder.OooO00o;
    }

    public final oOO0000 OooO00o(Boolean bl) {
        this.OooO0Oo = bl;
        return this;
    }

    public final oOO0000 OooO0O0(Boolean bl) {
        this.OooO0o0 = bl;
        return this;
    }

    public final oOO0000 OooO0Oo(zzjd value) {
        this.OooO0O0 = value;
        return this;
    }

    /**
     * Each call creates a separate oOO000o, so one builder can produce several snapshots.
     */
    public final oOO000o OooO0o() {
        return new oOO000o(this, null);
    }

    public final oOO0000 OooO0o0(Boolean bl) {
        this.OooO0OO = bl;
        return this;
    }
}
