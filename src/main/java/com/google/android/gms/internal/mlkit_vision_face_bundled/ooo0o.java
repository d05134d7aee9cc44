/*
 * Chaining setters collect an oO0oO000 and a zzja, and OooO0OO passes the builder itself to
 * oO0OO0O; package-level static accessors return both values.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class ooo0o {
    private oO0oO000 OooO00o;
    private zzja OooO0O0;

    // Builds the instance from the values set on this builder.
    public final oO0OO0O OooO0OO() { return new oO0OO0O(this, null); }

    static oO0oO000 OooO0Oo (ooo0o builder) { return builder.OooO00o; }

    static zzja OooO0o0 (ooo0o builder) {
        return builder.OooO0O0;
    }

    /**
     * This sets the zzja field OooO0O0, so setter names do not match field names.
     */
    public final ooo0o OooO00o (zzja value) {
        OooO0O0 = value;
        return this;
    }

    public final ooo0o OooO0O0 (oO0oO000 value) {
        OooO00o = value;
        return this;
    }
}
