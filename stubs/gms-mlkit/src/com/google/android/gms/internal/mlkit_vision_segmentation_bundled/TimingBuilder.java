// Stand-in for the ML Kit internal builder of mlkit_vision_segmentation_bundled (MetricValues.java), which no file of the tree holds; written from
// its users, which read the builder's values once through these static accessors.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

final class TimingBuilder {
    private Long getStartTime;
    private Long getEndTime;
    private Long getUploadTime;
    private Long getDownloadTime;
    private Long getCreationTime;
    private Long getDeliveryTime;

    static Long getStartTime(TimingBuilder builder) {
        return builder.getStartTime;
    }

    static Long getEndTime(TimingBuilder builder) {
        return builder.getEndTime;
    }

    static Long getUploadTime(TimingBuilder builder) {
        return builder.getUploadTime;
    }

    static Long getDownloadTime(TimingBuilder builder) {
        return builder.getDownloadTime;
    }

    static Long getCreationTime(TimingBuilder builder) {
        return builder.getCreationTime;
    }

    static Long getDeliveryTime(TimingBuilder builder) {
        return builder.getDeliveryTime;
    }
}
