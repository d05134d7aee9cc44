/*
 * Holds six nullable option values and returns them through tagged getters. The constructor copies
 * them once from an oO0Oo0o0 builder through that class's static accessors. Equality and hashing
 * cover all six fields, so two instances built from the same values compare equal and hash alike.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import androidx.annotation.Nullable;

public final class oO0oO000 {

    /**
     * Field names don't match getter names: this field is returned by OooO00o(), and the field
     * OooO00o is returned by OooO0OO(). Match each getter to its field by its body, not by its
     * name.
     */
    private final zzil OooO0O0;

    private final zzim OooO0Oo;

    private final zzin OooO00o;

    private final zzio OooO0OO;

    private final Boolean OooO0o0;

    private final Float OooO0o;

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof oO0oO000)) {
            return false;
        }
        oO0oO000 other = (oO0oO000) obj;
        // Fields are compared in the same order they are hashed below; a field added to one list
        // but not the other would let equal objects hash differently.
        return com.google.android.gms.common.internal.Objects.equal(OooO00o, other.OooO00o) && com.google.android.gms.common.internal.Objects.equal(OooO0O0, other.OooO0O0) && com.google.android.gms.common.internal.Objects.equal(OooO0OO, other.OooO0OO) && com.google.android.gms.common.internal.Objects.equal(OooO0Oo, other.OooO0Oo) && com.google.android.gms.common.internal.Objects.equal(OooO0o0, other.OooO0o0) && com.google.android.gms.common.internal.Objects.equal(OooO0o, other.OooO0o);
    }

    @Override
    public final int hashCode() {
        return com.google.android.gms.common.internal.Objects.hashCode(OooO00o, OooO0O0, OooO0OO, OooO0Oo, OooO0o0, OooO0o);
    }

    oO0oO000(oO0Oo0o0 faceOptionsBuilder, oO0o0000 placeholder) {
        this.OooO00o = oO0Oo0o0.OooO(faceOptionsBuilder);
        this.OooO0O0 = oO0Oo0o0.OooO0oO(faceOptionsBuilder);
        this.OooO0OO = oO0Oo0o0.OooOO0(faceOptionsBuilder);
        this.OooO0Oo = oO0Oo0o0.OooO0oo(faceOptionsBuilder);
        this.OooO0o0 = oO0Oo0o0.OooOO0o(faceOptionsBuilder);
        this.OooO0o = oO0Oo0o0.OooOOO0(faceOptionsBuilder);
    }

    /**
     * The zza tags run from 1 to 6 in constructor order, not getter order: OooO0OO is 1, OooO00o
     * is 2 and OooO0Oo is 3.
     */
    @o0000OO0(zza = 2)
    @Nullable
    public final zzil OooO00o() {
        return this.OooO0O0;
    }

    @o0000OO0(zza = 4)
    @Nullable
    public final zzim OooO0O0() {
        return this.OooO0Oo;
    }

    @o0000OO0(zza = 1)
    @Nullable
    public final zzin OooO0OO() {
        return this.OooO00o;
    }

    @o0000OO0(zza = 3)
    @Nullable
    public final zzio OooO0Oo() {
        return this.OooO0OO;
    }

    @o0000OO0(zza = 6)
    @Nullable
    public final Float OooO0o() {
        return this.OooO0o;
    }

    @o0000OO0(zza = 5)
    @Nullable
    public final Boolean OooO0o0() {
        return this.OooO0o0;
    }
}
