// Stand-in for the ML Kit internal builder of mlkit_vision_face (FaceDetectionMetadata.java), which no file of the tree holds; written from
// its users, which read the builder's values once through these static accessors.
package com.google.android.gms.internal.mlkit_vision_face;

final class SessionConfigBuilder {
    private Long getTimeoutMicros;
    private ModelType getResultType;
    private Boolean getTrackingEnabled;
    private Boolean getLandmarksEnabled;
    private Boolean getClassificationEnabled;

    static Long getTimeoutMicros(SessionConfigBuilder builder) {
        return builder.getTimeoutMicros;
    }

    static ModelType getResultType(SessionConfigBuilder builder) {
        return builder.getResultType;
    }

    static Boolean getTrackingEnabled(SessionConfigBuilder builder) {
        return builder.getTrackingEnabled;
    }

    static Boolean getLandmarksEnabled(SessionConfigBuilder builder) {
        return builder.getLandmarksEnabled;
    }

    static Boolean getClassificationEnabled(SessionConfigBuilder builder) {
        return builder.getClassificationEnabled;
    }
}
