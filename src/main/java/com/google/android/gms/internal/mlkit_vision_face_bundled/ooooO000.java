/*
 * Builder for oOO0O000: four chaining setters fill an O0OO00, a zzjb, a zziz and an oO0OO0O, and
 * OooO0oo passes the builder itself to the oOO0O000 constructor. Package-level static accessors
 * return each value, and any value that was never set stays null because the builder checks
 * nothing.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class ooooO000 {
    private com.google.android.gms.internal.mlkit_common.O0OO00 OooO00o;
    private zzjb OooO0O0;
    private zziz OooO0OO;
    /**
     * Holds an oO0OO0O, which can be one built by ooo0o.OooO0OO.
     */
    private oO0OO0O OooO0Oo;

    static com.google.android.gms.internal.mlkit_common.O0OO00 OooO (ooooO000 builder) { return builder.OooO00o; }

    static oO0OO0O OooO00o (ooooO000 builder) {
        return builder.OooO0Oo;
    }
    static zziz OooO0O0 (ooooO000 builder) {
        return builder.OooO0OO;
    }
    static zzjb OooO0OO (ooooO000 builder) {
        return builder.OooO0O0;
    }

    // Setters return this builder for chaining.
    public final ooooO000 OooO0Oo (zziz value) {
        OooO0OO = value;
        return this;
    }
    public final ooooO000 OooO0o (oO0OO0O value) {
        OooO0Oo = value;
        return this;
    }
    public final ooooO000 OooO0o0 (zzjb value) {
        OooO0O0 = value;
        return this;
    }
    public final ooooO000 OooO0oO (com.google.android.gms.internal.mlkit_common.O0OO00 value) {
        OooO00o = value;
        return this;
    }

    // Builds a new oOO0O000 from the values set on this builder.
    public final oOO0O000 OooO0oo() { return new oOO0O000(this, null); }
}
