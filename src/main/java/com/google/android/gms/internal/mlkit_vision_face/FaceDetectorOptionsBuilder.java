/*
 * Fluent builder that collects six optional face detector settings and hands itself to a new
 * FaceOptions on build. Each setter stores its argument, null included, and returns this so calls
 * can be chained. Fields that are never set stay null. The static package-level getters give other
 * classes in the package read access to these private fields.
 */
package com.google.android.gms.internal.mlkit_vision_face;

public final class FaceDetectorOptionsBuilder {
  private LandmarkMode landmarkMode;
  private ContourMode contourMode;
  private ClassificationMode classificationMode;
  private PerformanceMode performanceMode;
  private Boolean trackingEnabled;
  private Float minFaceSize;

  public FaceDetectorOptionsBuilder setContourMode(ContourMode mode) {
    this.contourMode = mode;
    return this;
  }

  public FaceDetectorOptionsBuilder setClassificationMode(ClassificationMode mode) {
    this.classificationMode = mode;
    return this;
  }

  public FaceDetectorOptionsBuilder setTrackingEnabled(Boolean enabled) {
    this.trackingEnabled = enabled;
    return this;
  }

  public FaceDetectorOptionsBuilder setLandmarkMode(LandmarkMode mode) {
    this.landmarkMode = mode;
    return this;
  }

  public FaceDetectorOptionsBuilder setPerformanceMode(PerformanceMode mode) {
    this.performanceMode = mode;
    return this;
  }

  public FaceDetectorOptionsBuilder setMinFaceSize(Float minSize) {
    this.minFaceSize = minSize;
    return this;
  }

  /**
   * Each call makes a new FaceOptions from the builder's current values, and the second
   * constructor argument is always null.
   */
  public FaceOptions build() {
    return new FaceOptions(this, null);
  }
  
  /**
   * Returns null if setLandmarkMode was never called or was last called with null.
   */
  static LandmarkMode getLandmarkMode(FaceDetectorOptionsBuilder builder) {
    return builder.landmarkMode;
  }
  
  static ContourMode getContourMode(FaceDetectorOptionsBuilder builder) {
    return builder.contourMode;
  }
  
  static ClassificationMode getClassificationMode(FaceDetectorOptionsBuilder builder) {
    return builder.classificationMode;
  }
  
  static PerformanceMode getPerformanceMode(FaceDetectorOptionsBuilder builder) {
    return builder.performanceMode;
  }
  
  static Boolean getTrackingEnabled(FaceDetectorOptionsBuilder builder) {
    return builder.trackingEnabled;
  }
  
  static Float getMinFaceSize(FaceDetectorOptionsBuilder builder) {
    return builder.minFaceSize;
  }
}
