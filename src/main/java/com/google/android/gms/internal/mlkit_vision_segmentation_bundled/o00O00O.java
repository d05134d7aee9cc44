/*
 * Builder for o00O0O00: chainable setters fill three fields, and OooO0o0 builds the result. The
 * static accessors let o00O0O00's constructor read the private fields.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class o00O00O {
    private oO0OO0O OooO0OO;
    private oo00o OooO00o;
    private Integer OooO0O0;

    public final o00O00O OooO00o(final Integer hash) {
        // Clearing the sign bit keeps the stored value non-negative. For example, -1 becomes
        // 2147483647. A null argument throws NullPointerException when it is unboxed.
        this.OooO0O0 = hash.intValue() & 0x7fffffff;
        return this;
    }

    static oo00o OooO0Oo(final o00O00O obj) {
        return obj.OooO00o;
    }

    static oO0OO0O OooO0o(final o00O00O obj) {
        return obj.OooO0OO;
    }

    static Integer OooO0oO(final o00O00O obj) {
        return obj.OooO0O0;
    }

    public final o00O00O OooO0O0(final oO0OO0O d) {
        this.OooO0OO = d;
        return this;
    }

    public final o00O00O OooO0OO(final oo00o b) {
        this.OooO00o = b;
        return this;
    }

    public final o00O0O00 OooO0o0() {
        return new o00O0O00(this, null);
    }
}
