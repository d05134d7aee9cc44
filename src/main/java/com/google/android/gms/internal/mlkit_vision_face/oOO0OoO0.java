/*
 * Mutable builder holding a Long, a zzka and three Booleans. Chainable setters fill them, and
 * static accessors expose them to the oOO that OooO0o creates from this builder and null. Setter
 * and accessor names do not match field names: OooO00o and OooO0oo share OooO0Oo, OooO0O0 and OooO
 * share OooO0o0, and OooO0o0 and OooOO0 share OooO0OO.
 */
package com.google.android.gms.internal.mlkit_vision_face;

public final class oOO0OoO0 {
    private Long OooO00o;
    private zzka OooO0O0;
    private Boolean OooO0Oo;
    private Boolean OooO0OO;
    private Boolean OooO0o0;

    public final oOO0OoO0 OooO0OO(Long value) {
        // Clears the sign bit so the stored value is never negative.
        this.OooO00o = Long.valueOf(value.longValue() & Long.MAX_VALUE);
        return this;
    }

    static Boolean OooO(oOO0OoO0 builder) {
        return builder.OooO0o0;
    }

    static zzka OooO0oO(oOO0OoO0 builder) {
        return builder.OooO0O0;
    }

    static Boolean OooO0oo(oOO0OoO0 builder) {
        return builder.OooO0Oo;
    }

    static Boolean OooOO0(oOO0OoO0 builder) {
        return builder.OooO0OO;
    }

    static Long OooOO0O(oOO0OoO0 builder) {
        return builder.OooO00o;
    }

    public final oOO0OoO0 OooO00o(Boolean value) {
        this.OooO0Oo = value;
        return this;
    }

    public final oOO0OoO0 OooO0O0(Boolean value) {
        this.OooO0o0 = value;
        return this;
    }

    public final oOO0OoO0 OooO0Oo(zzka value) {
        this.OooO0O0 = value;
        return this;
    }

    public final oOO OooO0o() {
        return new oOO(this, null);
    }

    public final oOO0OoO0 OooO0o0(Boolean value) {
        this.OooO0OO = value;
        return this;
    }
}
