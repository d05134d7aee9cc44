/*
 * Holds two final values that the constructor copies out of an ooo0o through its static accessors,
 * and returns them through two getters.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import androidx.annotation.Nullable;

public final class oO0OO0O {

    private final zzja OooO0O0;
    private final oO0oO000 OooO00o;

    // The second parameter is unused; it only marks this constructor.
    oO0OO0O(ooo0o builder, oO0OO00 accessMarker) {
        // Either value may be null, as the @Nullable annotations on both getters allow.
        this.OooO00o = ooo0o.OooO0Oo(builder);
        this.OooO0O0 = ooo0o.OooO0o0(builder);
    }

    @o0000OO0(zza = 1)
    @Nullable
    public final oO0oO000 OooO00o() {
        return this.OooO00o;
    }

    @o0000OO0(zza = 3)
    @Nullable
    public final zzja OooO0O0() {
        return this.OooO0O0;
    }
}
