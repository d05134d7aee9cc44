/*
 * Immutable result of an oOO0O00O builder: the constructor copies five field references through
 * the builder's static accessors, and nullable getters return them, each marked with an o0000O zza
 * number (1, 2, 45, 47, 61).
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_common.O0OO00;

import androidx.annotation.Nullable;

public final class oOO0O0O0 {
    private final O0OO00 OooO00o;
    private final zzje OooO0O0;
    private final zzjc OooO0OO;
    private final c OooO0Oo;
    private final o00O0O00 OooO0o0;

    /**
     * Copies references once, so setter calls on the builder afterwards do not change this object.
     */
    oOO0O0O0(oOO0O00O builder, oOO0O0 marker) {
        this.OooO00o = oOO0O00O.OooOO0O(builder);
        this.OooO0O0 = oOO0O00O.OooO0OO(builder);
        this.OooO0OO = oOO0O00O.OooO0O0(builder);
        this.OooO0Oo = oOO0O00O.OooOO0(builder);
        this.OooO0o0 = oOO0O00O.OooO00o(builder);
    }

    @Nullable
    @o0000O(zza = 47)
    public final o00O0O00 OooO00o() {
        return this.OooO0o0;
    }

    @Nullable
    @o0000O(zza = 61)
    public final zzjc OooO0O0() {
        return this.OooO0OO;
    }

    @Nullable
    @o0000O(zza = 2)
    public final zzje OooO0OO() {
        return this.OooO0O0;
    }

    @Nullable
    @o0000O(zza = 45)
    public final c OooO0Oo() {
        return this.OooO0Oo;
    }

    @Nullable
    @o0000O(zza = 1)
    public final O0OO00 OooO0o0() {
        return this.OooO00o;
    }
}
