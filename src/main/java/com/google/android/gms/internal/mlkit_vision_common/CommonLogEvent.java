/*
 * Holds one log event's details, detector options and image info, taken once from a
 * CommonLogEventBuilder when the event is built. The getters only return those values and carry
 * FieldNumber tags 1, 2 and 50.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.annotation.Nullable;

/**
 * Immutable event whose three fields are taken from a CommonLogEventBuilder; each may be null.
 */
public final class CommonLogEvent {

    private final zzgz detectorOptions;

    private final CommonLogEventDetails eventType;

    private final ImageInfo imageInfo;

    /**
     * Each field is read once here through the builder's static getters, and the event keeps those
     * references for its lifetime.
     */
    CommonLogEvent(CommonLogEventBuilder builder, CommonLogEventConstructorTag marker) {
        this.eventType = CommonLogEventBuilder.getEventDetails(builder);
        this.detectorOptions = CommonLogEventBuilder.getDetectorOptions(builder);
        this.imageInfo = CommonLogEventBuilder.getImageInfo(builder);
    }

    @FieldNumber(zza = 50)
    @Nullable
    public final ImageInfo getImageInfo() {
        return this.imageInfo;
    }

    @FieldNumber(zza = 2)
    @Nullable
    public final zzgz getDetectorOptions() {
        return this.detectorOptions;
    }

    @FieldNumber(zza = 1)
    @Nullable
    public final CommonLogEventDetails getEventType() {
        return this.eventType;
    }
}
