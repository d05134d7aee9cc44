/*
 * A fluent builder of six Long values. Each setter masks its argument, stores it in one field and
 * returns this so calls can be chained. The static accessors read the fields back, and OooO0oO
 * hands the builder to a new oO0OO0O.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class ooo0o {
    private Long OooO00o;
    private Long OooO0O0;
    private Long OooO0OO;
    private Long OooO0Oo;
    private Long OooO0o;
    private Long OooO0o0;

    public final ooo0o OooO00o(Long value) {
        // Unboxing value means a null argument throws NullPointerException. The mask clears the
        // sign bit, so -1L is stored as Long.MAX_VALUE and Long.MIN_VALUE is stored as 0.
        this.OooO0OO = value & Long.MAX_VALUE;
        return this;
    }

    public final ooo0o OooO0O0(Long value) {
        this.OooO0Oo = value & Long.MAX_VALUE;
        return this;
    }

    public final ooo0o OooO0OO(Long value) {
        // Setter names do not match the fields they set: OooO0OO writes OooO00o, and OooO00o
        // writes OooO0OO.
        this.OooO00o = value & Long.MAX_VALUE;
        return this;
    }

    public final ooo0o OooO0Oo(Long value) {
        this.OooO0o0 = value & Long.MAX_VALUE;
        return this;
    }

    public final ooo0o OooO0o(Long value) {
        this.OooO0o = value & Long.MAX_VALUE;
        return this;
    }

    public final ooo0o OooO0o0(Long value) {
        this.OooO0O0 = value & Long.MAX_VALUE;
        return this;
    }

    static Long OooO(ooo0o builder) {
        return builder.OooO0Oo;
    }

    static Long OooO0oo(ooo0o builder) {
        return builder.OooO0OO;
    }

    static Long OooOO0(ooo0o builder) {
        return builder.OooO00o;
    }

    static Long OooOO0O(ooo0o builder) {
        return builder.OooO0o0;
    }

    static Long OooOO0o(ooo0o builder) {
        return builder.OooO0O0;
    }

    static Long OooOOO0(ooo0o builder) {
        return builder.OooO0o;
    }

    /**
     * Any field whose setter was never called stays null in the builder passed here.
     */
    public final oO0OO0O OooO0oO() {
        return new oO0OO0O(this, null);
    }
}
