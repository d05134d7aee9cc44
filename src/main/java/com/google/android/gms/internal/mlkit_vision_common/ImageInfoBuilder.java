/*
 * Collects up to seven image properties for an ImageInfo. Each setter stores one value and returns
 * this for chaining. build hands the builder to the ImageInfo constructor, which reads the fields
 * back through the package-private static getters. Any field left unset stays null.
 */
package com.google.android.gms.internal.mlkit_vision_common;

/**
 * Mutable builder for ImageInfo. Every setter returns this, so calls can be chained.
 */
public final class ImageInfoBuilder {
    private Long durationMs;
    private Integer imageByteSize;
    private zzgn imageFormat;
    private Integer imageHeight;
    private zzgs imageSource;
    private Integer imageWidth;
    private Integer rotationDegrees;

    public final ImageInfo build() {
        // The null fills the constructor's ImageInfoConstructorTag parameter, and each call makes
        // a new ImageInfo from the fields as they are at that moment.
        return new ImageInfo(this, null);
    }

    // The numeric setters clear the sign bit of the given value.
    public final ImageInfoBuilder setDurationMs(Long l) {
        // The mask keeps the stored value non-negative: -5L becomes Long.MAX_VALUE - 4, not 5. A
        // null argument throws NullPointerException when it is unboxed.
        this.durationMs = l.longValue() & Long.MAX_VALUE;
        return this;
    }

    public final ImageInfoBuilder setImageByteSize(Integer num) {
        // This is the same masking on 32 bits: -1 becomes Integer.MAX_VALUE, and non-negative
        // values pass through unchanged.
        this.imageByteSize = num.intValue() & Integer.MAX_VALUE;
        return this;
    }

    public final ImageInfoBuilder setImageFormat(zzgn imageFormat) {
        this.imageFormat = imageFormat;
        return this;
    }

    public final ImageInfoBuilder setImageHeight(Integer num) {
        this.imageHeight = num.intValue() & Integer.MAX_VALUE;
        return this;
    }

    public final ImageInfoBuilder setImageSource(zzgs imageSource) {
        this.imageSource = imageSource;
        return this;
    }

    public final ImageInfoBuilder setImageWidth(Integer num) {
        this.imageWidth = num.intValue() & Integer.MAX_VALUE;
        return this;
    }

    public final ImageInfoBuilder setRotationDegrees(Integer num) {
        this.rotationDegrees = num.intValue() & Integer.MAX_VALUE;
        return this;
    }

    /**
     * These static accessors give the ImageInfo constructor access to the private fields.
     */
    static Long getDurationMs(ImageInfoBuilder builder) {
        return builder.durationMs;
    }

    static zzgs getImageSource(ImageInfoBuilder builder) {
        return builder.imageSource;
    }

    static zzgn getImageFormat(ImageInfoBuilder builder) {
        return builder.imageFormat;
    }

    static Integer getImageByteSize(ImageInfoBuilder builder) {
        return builder.imageByteSize;
    }

    static Integer getImageWidth(ImageInfoBuilder builder) {
        return builder.imageWidth;
    }

    static Integer getImageHeight(ImageInfoBuilder builder) {
        return builder.imageHeight;
    }

    static Integer getRotationDegrees(ImageInfoBuilder builder) {
        return builder.rotationDegrees;
    }
}
