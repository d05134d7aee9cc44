/*
 * Immutable value object holding six nullable values (a zzji, zzjg, zzjj, zzjh, Boolean and
 * Float), each taken once from an oOO0O0 builder in the package-private constructor. equals and
 * hashCode both cover all six fields through Objects, so two instances with the same contents
 * compare equal and hash alike, and null fields cause no exceptions. Each getter carries an @o00
 * annotation. Its zza number, 1 to 6, follows field order rather than method-name order: for
 * example OooO0OO returns the zzji with 1.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Objects;

public final class oOO0O0O {
    private final zzji OooO00o;
    private final zzjg OooO0O0;
    private final zzjj OooO0OO;
    private final zzjh OooO0Oo;
    private final Boolean OooO0o0;
    private final Float OooO0o;

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof oOO0O0O)) {
            return false;
        }
        oOO0O0O other = (oOO0O0O) obj;
        return Objects.equal(OooO00o, other.OooO00o) && Objects.equal(OooO0O0, other.OooO0O0) && Objects.equal(OooO0OO, other.OooO0OO) && Objects.equal(OooO0Oo, other.OooO0Oo) && Objects.equal(OooO0o0, other.OooO0o0) && Objects.equal(OooO0o, other.OooO0o);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(OooO00o, OooO0O0, OooO0OO, OooO0Oo, OooO0o0, OooO0o);
    }

    /**
     * Fields are copied from the builder through static oOO0O0 methods; the second parameter is
     * never read.
     */
    oOO0O0O(oOO0O0 builder, oOO0O0O0 unused) {
        this.OooO00o = oOO0O0.OooO(builder);
        this.OooO0O0 = oOO0O0.OooO0oO(builder);
        this.OooO0OO = oOO0O0.OooOO0(builder);
        this.OooO0Oo = oOO0O0.OooO0oo(builder);
        this.OooO0o0 = oOO0O0.OooOO0o(builder);
        this.OooO0o = oOO0O0.OooOOO0(builder);
    }

    @Nullable
    @o00(zza = 2)
    public final zzjg OooO00o() {
        return this.OooO0O0;
    }

    @Nullable
    @o00(zza = 4)
    public final zzjh OooO0O0() {
        return this.OooO0Oo;
    }

    @Nullable
    @o00(zza = 1)
    public final zzji OooO0OO() {
        return this.OooO00o;
    }

    @Nullable
    @o00(zza = 3)
    public final zzjj OooO0Oo() {
        return this.OooO0OO;
    }

    @Nullable
    @o00(zza = 6)
    public final Float OooO0o() {
        return this.OooO0o;
    }

    @Nullable
    @o00(zza = 5)
    public final Boolean OooO0o0() {
        return this.OooO0o0;
    }
}
