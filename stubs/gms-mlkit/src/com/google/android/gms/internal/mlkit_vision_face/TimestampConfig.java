// Stand-in for the ML Kit internal builder of mlkit_vision_face (FaceFrameStatistics.java), which no file of the tree holds; written from
// its users, which read the builder's values once through these static accessors.
package com.google.android.gms.internal.mlkit_vision_face;

final class TimestampConfig {
    private Long getStartTime;
    private Long getEndTime;
    private Long getFrameTime;
    private Long getDeltaTime;
    private Long getWaitTime;
    private Long getElapsedTime;

    static Long getStartTime(TimestampConfig builder) {
        return builder.getStartTime;
    }

    static Long getEndTime(TimestampConfig builder) {
        return builder.getEndTime;
    }

    static Long getFrameTime(TimestampConfig builder) {
        return builder.getFrameTime;
    }

    static Long getDeltaTime(TimestampConfig builder) {
        return builder.getDeltaTime;
    }

    static Long getWaitTime(TimestampConfig builder) {
        return builder.getWaitTime;
    }

    static Long getElapsedTime(TimestampConfig builder) {
        return builder.getElapsedTime;
    }
}
