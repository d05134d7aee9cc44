package com.google.android.gms.internal.mlkit_vision_common;

import androidx.annotation.Nullable;

/**
 * Immutable image info. Every field is final and is set once from an oO00OOO builder.
 */
public final class oO00OOo0 {

    private final Long durationMs;

    private final Integer imageByteSize;

    private final zzgn imageFormat;

    private final Integer imageHeight;

    private final zzgs imageSource;

    private final Integer imageWidth;

    private final Integer rotationDegrees;

    /**
     * Copies the builder's current values. Later changes to the builder do not affect this object.
     */
    oO00OOo0(oO00OOO builder, oO00OOOo marker) {
        this.durationMs = oO00OOO.OooOOOO(builder);
        this.imageSource = oO00OOO.OooO(builder);
        this.imageFormat = oO00OOO.OooO00o(builder);
        this.imageByteSize = oO00OOO.OooOO0O(builder);
        this.imageWidth = oO00OOO.OooOOO0(builder);
        this.imageHeight = oO00OOO.OooOO0o(builder);
        this.rotationDegrees = oO00OOO.OooOOO(builder);
    }

    /**
     * The zza numbers 1 to 7 on these getters match the descriptor numbers used by the o0oOO
     * encoder. Change both together.
     */
    @OooOOO0(zza = 3)
    @Nullable
    public final zzgn OooO00o() {
        return this.imageFormat;
    }

    @OooOOO0(zza = 2)
    @Nullable
    public final zzgs OooO0O0() {
        return this.imageSource;
    }

    @OooOOO0(zza = 4)
    @Nullable
    public final Integer OooO0OO() {
        return this.imageByteSize;
    }

    @OooOOO0(zza = 6)
    @Nullable
    public final Integer OooO0Oo() {
        return this.imageHeight;
    }

    @OooOOO0(zza = 7)
    @Nullable
    public final Integer OooO0o() {
        return this.rotationDegrees;
    }

    @OooOOO0(zza = 5)
    @Nullable
    public final Integer OooO0o0() {
        return this.imageWidth;
    }

    @OooOOO0(zza = 1)
    @Nullable
    public final Long OooO0oO() {
        return this.durationMs;
    }
}
