/*
 * Immutable snapshot of an oOO0000 builder: the constructor reads the five builder fields through
 * its static accessors, and nullable getters return them, each tagged with an o0000O zza number
 * from 1 to 5.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import androidx.annotation.Nullable;

public final class oOO000o {
    private final Long OooO00o;
    private final zzjd OooO0O0;
    private final Boolean OooO0OO;
    private final Boolean OooO0Oo;
    private final Boolean OooO0o0;

    /**
     * Copies field references at construction, so later builder setter calls leave this instance
     * unchanged.
     */
    oOO000o(oOO0000 builder, oOO000 marker) {
        this.OooO00o = oOO0000.OooOO0O(builder);
        this.OooO0O0 = oOO0000.OooO0oO(builder);
        this.OooO0OO = oOO0000.OooOO0(builder);
        this.OooO0Oo = oOO0000.OooO0oo(builder);
        this.OooO0o0 = oOO0000.OooO(builder);
    }

    @Nullable
    @o0000O(zza = 2)
    public final zzjd OooO00o() {
        return this.OooO0O0;
    }

    @Nullable
    @o0000O(zza = 4)
    public final Boolean OooO0O0() {
        return this.OooO0Oo;
    }

    @Nullable
    @o0000O(zza = 5)
    public final Boolean OooO0OO() {
        return this.OooO0o0;
    }

    @Nullable
    @o0000O(zza = 3)
    public final Boolean OooO0Oo() {
        return this.OooO0OO;
    }

    @Nullable
    @o0000O(zza = 1)
    public final Long OooO0o0() {
        return this.OooO00o;
    }
}
