/*
 * Mutable builder for oOO0OOO: chainable setters store a zzjn and an Integer, static accessors let
 * oOO0OOO's constructor read them, and OooO0Oo copies both into a new instance.
 */
package com.google.android.gms.internal.mlkit_vision_face;

public final class oOO0OO0O {
    private Integer OooO0O0;
    private zzjn OooO00o;

    /**
     * For example -5 is stored as 2147483643, and a null argument throws NullPointerException on
     * unboxing.
     */
    public final oOO0OO0O OooO0O0(Integer num) {
        // Clears the sign bit so the stored value is never negative.
        this.OooO0O0 = Integer.valueOf(num.intValue() & Integer.MAX_VALUE);
        return this;
    }

    static zzjn OooO0OO(oOO0OO0O builder) {
        return builder.OooO00o;
    }

    static Integer OooO0o0(oOO0OO0O builder) {
        return builder.OooO0O0;
    }

    public final oOO0OO0O OooO00o(zzjn value) {
        this.OooO00o = value;
        return this;
    }

    public final oOO0OOO OooO0Oo() {
        return new oOO0OOO(this, null);
    }
}
