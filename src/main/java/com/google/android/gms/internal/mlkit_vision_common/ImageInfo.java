/*
 * Holds seven optional attributes of an image (duration, source, format, byte size, width, height,
 * rotation), copied from an ImageInfoBuilder when the object is built and returned as they are by
 * the getters. The constructor is package-private and also takes an ImageInfoConstructorTag, so
 * only code in this package can create an instance. No getter computes or checks anything, so a
 * value the builder left null comes back as null.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.annotation.Nullable;

/**
 * Immutable image info. Every field is final and is set once from an ImageInfoBuilder.
 */
public final class ImageInfo {

    private final Long durationMs;

    private final Integer imageByteSize;

    private final zzgn imageFormat;

    private final Integer imageHeight;

    private final zzgs imageSource;

    private final Integer imageWidth;

    private final Integer rotationDegrees;

    /**
     * Each value is read through a static ImageInfoBuilder accessor and stored unchecked. Later
     * changes to the builder do not reach this object, because the fields are final.
     */
    ImageInfo(ImageInfoBuilder builder, ImageInfoConstructorTag marker) {
        this.durationMs = ImageInfoBuilder.getDurationMs(builder);
        this.imageSource = ImageInfoBuilder.getImageSource(builder);
        this.imageFormat = ImageInfoBuilder.getImageFormat(builder);
        this.imageByteSize = ImageInfoBuilder.getImageByteSize(builder);
        this.imageWidth = ImageInfoBuilder.getImageWidth(builder);
        this.imageHeight = ImageInfoBuilder.getImageHeight(builder);
        this.rotationDegrees = ImageInfoBuilder.getRotationDegrees(builder);
    }

    /**
     * The zza numbers 1 to 7 on these getters match the descriptor numbers used by
     * ImageInfoEncoder. Change both together.
     */
    @FieldNumber(zza = 3)
    @Nullable
    public final zzgn getImageFormat() {
        return this.imageFormat;
    }

    @FieldNumber(zza = 2)
    @Nullable
    public final zzgs getImageSource() {
        return this.imageSource;
    }

    @FieldNumber(zza = 4)
    @Nullable
    public final Integer getImageByteSize() {
        return this.imageByteSize;
    }

    @FieldNumber(zza = 6)
    @Nullable
    public final Integer getImageHeight() {
        return this.imageHeight;
    }

    @FieldNumber(zza = 7)
    @Nullable
    public final Integer getRotationDegrees() {
        return this.rotationDegrees;
    }

    @FieldNumber(zza = 5)
    @Nullable
    public final Integer getImageWidth() {
        return this.imageWidth;
    }

    @FieldNumber(zza = 1)
    @Nullable
    public final Long getDurationMs() {
        return this.durationMs;
    }
}
