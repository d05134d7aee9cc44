/*
 * Immutable holder of six nullable Long values, copied from a TimingBuilder when the object is
 * constructed. Each value is exposed by a getter that carries a ProtoField tag. ModelEncoderConfig
 * registers MetricValuesEncoder for this class.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import androidx.annotation.Nullable;

public final class MetricValues {

    private final Long firstValue;

    private final Long fifthValue;

    private final Long secondValue;

    private final Long thirdValue;

    private final Long fourthValue;

    private final Long sixthValue;

    /**
     * The values are read through TimingBuilder's static accessors, and the tags follow the order
     * of those reads rather than the field names: start time is tag 1, end 2, upload 3, download
     * 4, creation 5 and delivery 6.
     */
    MetricValues(TimingBuilder timingBuilder, EmptyMarkerTen emptyMarkerTen) {
        this.firstValue = TimingBuilder.getStartTime(timingBuilder);
        this.fifthValue = TimingBuilder.getEndTime(timingBuilder);
        this.secondValue = TimingBuilder.getUploadTime(timingBuilder);
        this.thirdValue = TimingBuilder.getDownloadTime(timingBuilder);
        this.fourthValue = TimingBuilder.getCreationTime(timingBuilder);
        this.sixthValue = TimingBuilder.getDeliveryTime(timingBuilder);
    }

    /**
     * Like every getter here it is annotated Nullable, so callers must handle a missing value.
     */
    @Nullable
    @ProtoField(tag = 2)
    public final Long getFifthValue() {
        return this.fifthValue;
    }

    @Nullable
    @ProtoField(tag = 1)
    public final Long getFirstValue() {
        return this.firstValue;
    }

    @Nullable
    @ProtoField(tag = 5)
    public final Long getFourthValue() {
        return this.fourthValue;
    }

    @Nullable
    @ProtoField(tag = 3)
    public final Long getSecondValue() {
        return this.secondValue;
    }

    @Nullable
    @ProtoField(tag = 6)
    public final Long getSixthValue() {
        return this.sixthValue;
    }

    @Nullable
    @ProtoField(tag = 4)
    public final Long getThirdValue() {
        return this.thirdValue;
    }
}
