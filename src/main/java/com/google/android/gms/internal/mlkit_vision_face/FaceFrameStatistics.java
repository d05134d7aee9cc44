/*
 * Immutable record of six Long values, copied from a TimestampConfig when the object is built and
 * exposed through nullable getters with field numbers 1 to 6.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import androidx.annotation.Nullable;

public final class FaceFrameStatistics {
  private final Long faceCount;
  private final Long landmarkCount;
  private final Long timeMillis;
  private final Long contourCount;
  private final Long classificationCount;
  private final Long trackingCount;

  /**
   * Mapping from the TimestampConfig accessors: start time goes to faceCount, end time to
   * landmarkCount, frame time to timeMillis, delta time to contourCount, wait time to
   * classificationCount and elapsed time to trackingCount.
   */
  FaceFrameStatistics(TimestampConfig config, FaceModelHolder holder) {
    this.faceCount = TimestampConfig.getStartTime(config);
    this.landmarkCount = TimestampConfig.getEndTime(config);
    this.timeMillis = TimestampConfig.getFrameTime(config);
    this.contourCount = TimestampConfig.getDeltaTime(config);
    this.classificationCount = TimestampConfig.getWaitTime(config);
    this.trackingCount = TimestampConfig.getElapsedTime(config);
  }

  /**
   * Each getter returns whatever the config held, which may be null. Each of the field numbers 1
   * to 6 is used by exactly one getter, whatever order the getters are declared in.
   */
  @Nullable
  @FieldNumber(value = 3)
  public Long getTimeMillis() {
    return timeMillis;
  }

  @Nullable
  @FieldNumber(value = 4)
  public Long getContourCount() {
    return contourCount;
  }

  @Nullable
  @FieldNumber(value = 1)
  public Long getFaceCount() {
    return faceCount;
  }

  @Nullable
  @FieldNumber(value = 5)
  public Long getClassificationCount() {
    return classificationCount;
  }

  @Nullable
  @FieldNumber(value = 6)
  public Long getTrackingCount() {
    return trackingCount;
  }

  @Nullable
  @FieldNumber(value = 2)
  public Long getLandmarkCount() {
    return landmarkCount;
  }
}
