package com.google.android.gms.internal.mlkit_vision_common;

/**
 * Mutable builder for oO00OOo0. Every setter returns this, so calls can be chained.
 */
public final class oO00OOO {
    private Long durationMs;
    private Integer imageByteSize;
    private zzgn imageFormat;
    private Integer imageHeight;
    private zzgs imageSource;
    private Integer imageWidth;
    private Integer rotationDegrees;

    /**
     * Any field never set stays null in the built object.
     */
    public final oO00OOo0 OooOO0() {
        return new oO00OOo0(this, null);
    }

    // The numeric setters clear the sign bit of the given value.
    public final oO00OOO OooO0O0(Long l) {
        // For example, -1 becomes Long.MAX_VALUE. A null argument throws NullPointerException when
        // it is unboxed.
        this.durationMs = l.longValue() & Long.MAX_VALUE;
        return this;
    }

    public final oO00OOO OooO0OO(Integer num) {
        // For example, -5 becomes 2147483643. Non-negative values pass through unchanged.
        this.imageByteSize = num.intValue() & Integer.MAX_VALUE;
        return this;
    }

    public final oO00OOO OooO0Oo(zzgn imageFormat) {
        this.imageFormat = imageFormat;
        return this;
    }

    public final oO00OOO OooO0o0(Integer num) {
        this.imageHeight = num.intValue() & Integer.MAX_VALUE;
        return this;
    }

    public final oO00OOO OooO0o(zzgs imageSource) {
        this.imageSource = imageSource;
        return this;
    }

    public final oO00OOO OooO0oO(Integer num) {
        this.imageWidth = num.intValue() & Integer.MAX_VALUE;
        return this;
    }

    public final oO00OOO OooO0oo(Integer num) {
        this.rotationDegrees = num.intValue() & Integer.MAX_VALUE;
        return this;
    }

    /**
     * These static accessors give the oO00OOo0 constructor access to the private fields.
     */
    static Long OooOOOO(oO00OOO builder) {
        return builder.durationMs;
    }

    static zzgs OooO(oO00OOO builder) {
        return builder.imageSource;
    }

    static zzgn OooO00o(oO00OOO builder) {
        return builder.imageFormat;
    }

    static Integer OooOO0O(oO00OOO builder) {
        return builder.imageByteSize;
    }

    static Integer OooOOO0(oO00OOO builder) {
        return builder.imageWidth;
    }

    static Integer OooOO0o(oO00OOO builder) {
        return builder.imageHeight;
    }

    static Integer OooOOO(oO00OOO builder) {
        return builder.rotationDegrees;
    }
}
