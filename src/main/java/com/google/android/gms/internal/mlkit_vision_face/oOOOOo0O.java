/*
 * Immutable holder for the six values collected by an oOOO0OOO builder. They are copied once in
 * the constructor and exposed through nullable getters tagged @o00 with zza 1, 2, 5, 32, 59 and
 * 61. The class does not override equals or hashCode, so two instances compare by identity even
 * when their contents match.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_common.O0OO00;

import androidx.annotation.Nullable;

public final class oOOOOo0O {
    private final O0OO00 OooO00o;
    private final zzkb OooO0O0;
    private final zzjz OooO0OO;
    private final c OooO0Oo;
    private final f OooO0o0;
    private final o00O0OOO OooO0o;

    oOOOOo0O(oOOO0OOO builder, oOOOoo00 unused) {
        this.OooO00o = oOOO0OOO.OooOOO0(builder);
        this.OooO0O0 = oOOO0OOO.OooO0OO(builder);
        this.OooO0OO = oOOO0OOO.OooO0O0(builder);
        this.OooO0Oo = oOOO0OOO.OooOO0O(builder);
        this.OooO0o0 = oOOO0OOO.OooOO0o(builder);
        this.OooO0o = oOOO0OOO.OooO00o(builder);
    }

    @Nullable
    @o00(zza = 32)
    public final o00O0OOO OooO00o() {
        return this.OooO0o;
    }

    @Nullable
    @o00(zza = 61)
    public final zzjz OooO0O0() {
        return this.OooO0OO;
    }

    @Nullable
    @o00(zza = 2)
    public final zzkb OooO0OO() {
        return this.OooO0O0;
    }

    @Nullable
    @o00(zza = 5)
    public final c OooO0Oo() {
        return this.OooO0Oo;
    }

    /**
     * OooO0o returns the O0OO00 stored in OooO00o and carries tag 1.
     */
    @Nullable
    @o00(zza = 1)
    public final O0OO00 OooO0o() {
        return this.OooO00o;
    }

    @Nullable
    @o00(zza = 59)
    public final f OooO0o0() {
        return this.OooO0o0;
    }
}
