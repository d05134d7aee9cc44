/*
 * Mutable builder for oOOOOo0O holding six values: an O0OO00, zzkb, zzjz, c, f and o00O0OOO.
 * Chainable setters store them, static accessors hand them to oOOOOo0O's constructor, and OooOO0
 * builds the result. Values that were never set reach it as null.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_common.O0OO00;

public final class oOOO0OOO {
    private O0OO00 OooO00o;
    private zzkb OooO0O0;
    private zzjz OooO0OO;
    private c OooO0Oo;
    private o00O0OOO OooO0o;
    private f OooO0o0;

    /**
     * Accessor names differ from field names as well: OooO00o reads the o00O0OOO, OooO0O0 the
     * zzjz, OooO0OO the zzkb, OooOO0O the c, OooOO0o the f and OooOOO0 the O0OO00.
     */
    static o00O0OOO OooO00o(oOOO0OOO builder) {
        return builder.OooO0o;
    }

    static zzjz OooO0O0(oOOO0OOO builder) {
        return builder.OooO0OO;
    }

    static zzkb OooO0OO(oOOO0OOO builder) {
        return builder.OooO0O0;
    }

    static c OooOO0O(oOOO0OOO builder) {
        return builder.OooO0Oo;
    }

    static f OooOO0o(oOOO0OOO builder) {
        return builder.OooO0o0;
    }

    static O0OO00 OooOOO0(oOOO0OOO builder) {
        return builder.OooO00o;
    }

    /**
     * Setter names differ from field names: OooO sets the O0OO00, OooO0Oo the o00O0OOO, OooO0o the
     * zzkb, OooO0o0 the zzjz, OooO0oO the c, and OooO0oo the f.
     */
    public final oOOO0OOO OooO(O0OO00 value) {
        this.OooO00o = value;
        return this;
    }

    public final oOOO0OOO OooO0Oo(o00O0OOO value) {
        this.OooO0o = value;
        return this;
    }

    public final oOOO0OOO OooO0o(zzkb value) {
        this.OooO0O0 = value;
        return this;
    }

    public final oOOO0OOO OooO0o0(zzjz value) {
        this.OooO0OO = value;
        return this;
    }

    public final oOOO0OOO OooO0oO(c value) {
        this.OooO0Oo = value;
        return this;
    }

    public final oOOO0OOO OooO0oo(f value) {
        this.OooO0o0 = value;
        return this;
    }

    /**
     * The built object keeps its own final references, so later setter calls on this builder do
     * not alter it.
     */
    public final oOOOOo0O OooOO0() {
        return new oOOOOo0O(this, null);
    }
}
