/*
 * Immutable value built from an oOO0OO0O, exposing its zzjn and Integer through getters tagged
 * @o00 1 and 2. Two more fields, an Integer and a Boolean, are set to null in the constructor and
 * never change, so equals and hashCode in effect depend on the first two fields alone.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Objects;

public final class oOO0OOO {
    private final zzjn OooO00o;
    private final Integer OooO0O0;
    private final Integer OooO0OO;
    private final Boolean OooO0Oo;

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof oOO0OOO)) {
            return false;
        }
        oOO0OOO other = (oOO0OOO) obj;
        if (Objects.equal(this.OooO00o, other.OooO00o) && Objects.equal(this.OooO0O0, other.OooO0O0)) {
            // The last two fields are never set, so they always compare as null.
            Integer otherInteger = other.OooO0OO;
            if (Objects.equal(null, null)) {
                Boolean otherBoolean = other.OooO0Oo;
                if (Objects.equal(null, null)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The two nulls stand for the always-null fields, keeping hashCode consistent with equals.
        return Objects.hashCode(this.OooO00o, this.OooO0O0, null, null);
    }

    /**
     * The second parameter is ignored; oOO0OO0O.OooO0Oo passes null.
     */
    oOO0OOO(oOO0OO0O builder, oOO0OO unused) {
        this.OooO00o = oOO0OO0O.OooO0OO(builder);
        this.OooO0O0 = oOO0OO0O.OooO0o0(builder);
        this.OooO0OO = null;
        this.OooO0Oo = null;
    }

    @Nullable
    @o00(zza = 1)
    public final zzjn OooO00o() {
        return this.OooO00o;
    }

    @Nullable
    @o00(zza = 2)
    public final Integer OooO0O0() {
        return this.OooO0O0;
    }
}
