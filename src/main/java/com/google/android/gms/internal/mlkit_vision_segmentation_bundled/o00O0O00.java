/*
 * Holds three values copied from an o00O00O builder at construction. The getters carry o0000O
 * numbers: 1 for oo00o, 2 for Integer and 3 for oO0OO0O.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import androidx.annotation.Nullable;

public final class o00O0O00 {
    private final oo00o OooO00o;
    private final Integer OooO0O0;
    private final oO0OO0O OooO0OO;

    /**
     * The second parameter is never read; o00O00O passes null.
     */
    o00O0O00(final o00O00O data, final o00O0 e) {
        OooO00o = o00O00O.OooO0Oo(data);
        OooO0O0 = o00O00O.OooO0oO(data);
        OooO0OO = o00O00O.OooO0o(data);
    }

    @Nullable
    @o0000O(zza = 1)
    public final oo00o OooO00o() {
        return OooO00o;
    }

    @Nullable
    @o0000O(zza = 3)
    public final oO0OO0O OooO0O0() {
        return OooO0OO;
    }

    @Nullable
    @o0000O(zza = 2)
    public final Integer OooO0OO() {
        return OooO0O0;
    }
}
