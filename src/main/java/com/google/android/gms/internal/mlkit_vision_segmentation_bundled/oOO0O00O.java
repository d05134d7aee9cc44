/*
 * Fluent builder collecting five values of different types; each setter stores its argument
 * without checks and returns this, and OooO passes the builder to oOO0O0O0, whose constructor
 * copies the fields through these static accessors. Fields never set stay null.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_common.O0OO00;

public final class oOO0O00O {
    private O0OO00 OooO00o;
    private zzje OooO0O0;
    private zzjc OooO0OO;
    private c OooO0Oo;
    private o00O0O00 OooO0o0;

    static o00O0O00 OooO00o(oOO0O00O builder) {
        return builder.OooO0o0;
    }

    static zzjc OooO0O0(oOO0O00O builder) {
        return builder.OooO0OO;
    }

    static zzje OooO0OO(oOO0O00O builder) {
        return builder.OooO0O0;
    }

    static c OooOO0(oOO0O00O builder) {
        return builder.OooO0Oo;
    }

    static O0OO00 OooOO0O(oOO0O00O builder) {
        return builder.OooO00o;
    }

    /**
     * Each call yields a new oOO0O0O0; the builder stays usable and can be changed and built
     * again.
     */
    public final oOO0O0O0 OooO() {
        return new oOO0O0O0(this, null);
    }

    public final oOO0O00O OooO0Oo(o00O0O00 value) {
        this.OooO0o0 = value;
        return this;
    }

    public final oOO0O00O OooO0o(zzje value) {
        this.OooO0O0 = value;
        return this;
    }

    public final oOO0O00O OooO0o0(zzjc value) {
        this.OooO0OO = value;
        return this;
    }

    public final oOO0O00O OooO0oO(c value) {
        this.OooO0Oo = value;
        return this;
    }

    public final oOO0O00O OooO0oo(O0OO00 value) {
        this.OooO00o = value;
        return this;
    }
}
