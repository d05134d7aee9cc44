/*
 * Holds an immutable record of nine nullable fields, of which the constructor fills only four, the
 * first, third, fifth and sixth, from a builder, leaving the rest null. Equality and hashing cover
 * just those four, and four getters return them, each annotated with a number equal to the
 * returned field's position in declaration order.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.annotation.Nullable;

public final class oOo00o00 {
    private final String OooO00o;
    private final String OooO0O0;
    private final zzip OooO0OO;
    private final String OooO0Oo;
    private final String OooO0o0;
    private final zzio OooO0o;
    private final Long OooO0oO;
    private final Boolean OooO0oo;
    private final Boolean OooO;

    @Override
    public final boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof oOo00o00)) {
            return false;
        }
        oOo00o00 other = (oOo00o00) o;
        // Fields that are never set are always null and compare as such.
        if (com.google.android.gms.common.internal.Objects.equal(OooO00o, other.OooO00o)) {
            String otherModelHash = other.OooO0O0;
            // Each check pairs a comparison of a set field with equal(null, null) for a never-set
            // one, so the chain returns true exactly when the first, third, fifth and sixth fields
            // all match.
            if (com.google.android.gms.common.internal.Objects.equal(null, null)
                    && com.google.android.gms.common.internal.Objects.equal(OooO0OO, other.OooO0OO)) {
                String otherModelVersion = other.OooO0Oo;
                if (com.google.android.gms.common.internal.Objects.equal(null, null)
                        && com.google.android.gms.common.internal.Objects.equal(OooO0o0, other.OooO0o0)
                        && com.google.android.gms.common.internal.Objects.equal(OooO0o, other.OooO0o)) {
                    Long otherTimestamp = other.OooO0oO;
                    if (com.google.android.gms.common.internal.Objects.equal(null, null)) {
                        Boolean otherEnabled = other.OooO0oo;
                        if (com.google.android.gms.common.internal.Objects.equal(null, null)) {
                            Boolean otherCached = other.OooO;
                            if (com.google.android.gms.common.internal.Objects.equal(null, null)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Lists all nine slots in declaration order with null for the five unset ones, so two
        // instances whose four set fields are equal hash alike, matching equals.
        return com.google.android.gms.common.internal.Objects.hashCode(OooO00o, null, OooO0OO, null, OooO0o0, OooO0o,
                null, null, null);
    }

    oOo00o00(oO0o0000 builder, oO0oO000 event) {
        // Copies the four builder values in through the builder class's static accessors; the
        // remaining fields are fixed to null.
        OooO00o = oO0o0000.OooO(builder);
        OooO0O0 = null;
        OooO0OO = oO0o0000.OooO0o(builder);
        OooO0Oo = null;
        OooO0o0 = oO0o0000.OooO0oo(builder);
        OooO0o = oO0o0000.OooO0o0(builder);
        OooO0oO = null;
        OooO0oo = null;
        OooO = null;
    }

    @Nullable
    @o0Oo0oo(zza = 6)
    public final zzio OooO00o() {
        return OooO0o;
    }

    @Nullable
    @o0Oo0oo(zza = 3)
    public final zzip OooO0O0() {
        return OooO0OO;
    }

    @Nullable
    @o0Oo0oo(zza = 5)
    public final String OooO0OO() {
        return OooO0o0;
    }

    @Nullable
    @o0Oo0oo(zza = 1)
    public final String OooO0Oo() {
        return OooO00o;
    }
}
