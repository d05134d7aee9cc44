/*
 * Immutable snapshot of five detection settings, read from a SessionConfigBuilder when the object
 * is built and exposed through nullable getters that carry field numbers 1 to 5.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import androidx.annotation.Nullable;

public final class FaceDetectionMetadata {
  private final Long timestamp;
  private final ModelType modelType;
  private final Boolean tracking;
  private final Boolean landmarks;
  private final Boolean classification;

  /**
   * Each value is copied once through SessionConfigBuilder's static accessors: timestamp takes the
   * timeout value and modelType takes the result type. Reassigning the builder's fields afterwards
   * does not reach this object.
   */
  FaceDetectionMetadata(SessionConfigBuilder builder, EmptyMarkerD markerD) {
    this.timestamp = SessionConfigBuilder.getTimeoutMicros(builder);
    this.modelType = SessionConfigBuilder.getResultType(builder);
    this.tracking = SessionConfigBuilder.getTrackingEnabled(builder);
    this.landmarks = SessionConfigBuilder.getLandmarksEnabled(builder);
    this.classification = SessionConfigBuilder.getClassificationEnabled(builder);
  }

  /**
   * Returns null when the builder held no model type; the other getters behave the same way for
   * their values.
   */
  @Nullable
  @FieldNumber(value = 2)
  public ModelType getModelType() {
    return modelType;
  }

  @Nullable
  @FieldNumber(value = 4)
  public Boolean getLandmarks() {
    return landmarks;
  }

  @Nullable
  @FieldNumber(value = 5)
  public Boolean getClassification() {
    return classification;
  }

  @Nullable
  @FieldNumber(value = 3)
  public Boolean getTracking() {
    return tracking;
  }

  @Nullable
  @FieldNumber(value = 1)
  public Long getTimestamp() {
    return timestamp;
  }
}
