/*
 * Fluent builder that gathers zzgz detector options, an ImageInfo value and CommonLogEventDetails. build()
 * passes the builder itself to the CommonLogEvent constructor, which reads the three fields back through
 * the static getters below.
 */
package com.google.android.gms.internal.mlkit_vision_common;

public final class CommonLogEventBuilder {
  private zzgz detectorOptions;
  private ImageInfo imageInfo;
  private CommonLogEventDetails eventDetails;

  public final CommonLogEventBuilder setDetectorOptions(zzgz detectorOptions) {
    this.detectorOptions = detectorOptions;
    return this;
  }

  public final CommonLogEventBuilder setImageInfo(ImageInfo imageInfo) {
    this.imageInfo = imageInfo;
    return this;
  }

  public final CommonLogEventBuilder setEventDetails(CommonLogEventDetails details) {
    this.eventDetails = details;
    return this;
  }

  /**
   * No field is checked here, and any setter that was never called leaves its field null in the
   * built object.
   */
  public final CommonLogEvent build() {
    return new CommonLogEvent(this, null);
  }

  static ImageInfo getImageInfo(CommonLogEventBuilder builder) {
    return builder.imageInfo;
  }

  static zzgz getDetectorOptions(CommonLogEventBuilder builder) {
    return builder.detectorOptions;
  }

  static CommonLogEventDetails getEventDetails(CommonLogEventBuilder builder) {
    return builder.eventDetails;
  }
}
