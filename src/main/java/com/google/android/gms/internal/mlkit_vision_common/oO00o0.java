package com.google.android.gms.internal.mlkit_vision_common;

import androidx.annotation.Nullable;

/**
 * Immutable event whose three fields are taken from an oO0OOO00 builder; each may be null.
 */
public final class oO00o0 {

    private final zzgz detectorOptions;

    private final oOO0 eventType;

    private final oO00OOo0 imageInfo;

    oO00o0(oO0OOO00 builder, oO00o00O marker) {
        this.eventType = oO0OOO00.OooO0oO(builder);
        this.detectorOptions = oO0OOO00.OooO0O0(builder);
        this.imageInfo = oO0OOO00.OooO00o(builder);
    }

    /**
     * imageInfo carries number 50, not 3, while the other two fields use 1 and 2.
     */
    @OooOOO0(zza = 50)
    @Nullable
    public final oO00OOo0 OooO00o() {
        return this.imageInfo;
    }

    @OooOOO0(zza = 2)
    @Nullable
    public final zzgz OooO0O0() {
        return this.detectorOptions;
    }

    @OooOOO0(zza = 1)
    @Nullable
    public final oOO0 OooO0OO() {
        return this.eventType;
    }
}
