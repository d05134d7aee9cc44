/*
 * Holds four nullable values copied from an ooooO000 builder and returns them through getters
 * tagged 60, 61, 2 and 1. It does not override equals, so instances compare by identity.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import androidx.annotation.Nullable;

public final class oOO0O000 {

    private final zzjb OooO0O0;

    private final zziz OooO0OO;

    private final oO0OO0O OooO0Oo;

    /**
     * This field is returned by OooO0Oo(), which is tagged 1; getter names don't match field names
     * here either.
     */
    private final com.google.android.gms.internal.mlkit_common.O0OO00 OooO00o;

    oOO0O000(ooooO000 faceDetectorBuilder, oOO0 placeholder) {
        this.OooO00o = ooooO000.OooO(faceDetectorBuilder);
        this.OooO0O0 = ooooO000.OooO0OO(faceDetectorBuilder);
        this.OooO0OO = ooooO000.OooO0O0(faceDetectorBuilder);
        this.OooO0Oo = ooooO000.OooO00o(faceDetectorBuilder);
    }

    @o0000OO0(zza = 60)
    @Nullable
    public final oO0OO0O OooO00o() {
        return this.OooO0Oo;
    }

    @o0000OO0(zza = 61)
    @Nullable
    public final zziz OooO0O0() {
        return this.OooO0OO;
    }

    @o0000OO0(zza = 2)
    @Nullable
    public final zzjb OooO0OO() {
        return this.OooO0O0;
    }

    @o0000OO0(zza = 1)
    @Nullable
    public final com.google.android.gms.internal.mlkit_common.O0OO00 OooO0Oo() {
        return this.OooO00o;
    }
}
