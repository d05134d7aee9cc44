/*
 * Holds an immutable value whose only non-null field is copied from a builder at construction, and
 * bases equality and hashing on that field alone. The two oOO00000 fields and the Boolean stay
 * null, so two instances compare equal exactly when their first fields are equal under
 * Objects.equal.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.annotation.Nullable;

public final class oOO000 {
    private final oOo00o00 OooO00o;
    private final oOO00000 OooO0O0;
    private final oOO00000 OooO0OO;
    private final Boolean OooO0Oo;

    @Override
    public final boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false here.
        if (!(o instanceof oOO000)) {
            return false;
        }
        oOO000 other = (oOO000) o;
        // Only the first field is ever set; the others are always null and compare as such.
        if (com.google.android.gms.common.internal.Objects.equal(OooO00o, other.OooO00o)) {
            oOO00000 otherOptionsA = other.OooO0O0;
            if (com.google.android.gms.common.internal.Objects.equal(null, null)) {
                oOO00000 otherOptionsB = other.OooO0OO;
                if (com.google.android.gms.common.internal.Objects.equal(null, null)) {
                    Boolean otherFlag = other.OooO0Oo;
                    if (com.google.android.gms.common.internal.Objects.equal(null, null)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Passes null in the three slots the constructor never fills, so the hash depends only on
        // the first field and stays consistent with equals.
        return com.google.android.gms.common.internal.Objects.hashCode(OooO00o, null, null, null);
    }

    oOO000(oO builder, oOO0000 unused) {
        OooO00o = oO.OooO00o(builder);
        OooO0O0 = null;
        OooO0OO = null;
        OooO0Oo = null;
    }

    @Nullable
    @o0Oo0oo(zza = 1)
    public final oOo00o00 OooO00o() {
        return OooO00o;
    }
}
