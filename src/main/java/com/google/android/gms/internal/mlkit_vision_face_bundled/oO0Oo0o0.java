/*
 * Collects up to six optional settings through chained setters and turns them into an oO0oO000.
 * Each setter stores its argument in a boxed field and returns the same builder. The
 * package-private static readers expose those fields within this package, and OooOO0O passes the
 * builder itself to the new object. Unset fields stay null.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class oO0Oo0o0 {
    private Boolean OooO0o0;
    private zzin OooO00o;
    private zzil OooO0O0;
    private Float OooO0o;
    private zzim OooO0Oo;
    private zzio OooO0OO;

    static zzin OooO(oO0Oo0o0 builder) {
        return builder.OooO00o;
    }

    static zzil OooO0oO(oO0Oo0o0 builder) {
        return builder.OooO0O0;
    }

    static zzim OooO0oo(oO0Oo0o0 builder) {
        return builder.OooO0Oo;
    }

    static zzio OooOO0(oO0Oo0o0 builder) {
        return builder.OooO0OO;
    }

    static Boolean OooOO0o(oO0Oo0o0 builder) {
        return builder.OooO0o0;
    }

    static Float OooOOO0(oO0Oo0o0 builder) {
        return builder.OooO0o;
    }

    /**
     * Setter and field names do not line up: this one fills the field read by OooO0oO. Each value
     * type occurs once, so the type identifies the pair.
     */
    public final oO0Oo0o0 OooO00o(zzil value) {
        this.OooO0O0 = value;
        return this;
    }

    public final oO0Oo0o0 OooO0O0(zzim value) {
        this.OooO0Oo = value;
        return this;
    }

    public final oO0Oo0o0 OooO0OO(Boolean value) {
        this.OooO0o0 = value;
        return this;
    }

    public final oO0Oo0o0 OooO0Oo(zzin value) {
        this.OooO00o = value;
        return this;
    }

    public final oO0Oo0o0 OooO0o(zzio value) {
        this.OooO0OO = value;
        return this;
    }

    public final oO0Oo0o0 OooO0o0(Float value) {
        this.OooO0o = value;
        return this;
    }

    public final oO0oO000 OooOO0O() {
        return new oO0oO000(this, null);
    }
}
