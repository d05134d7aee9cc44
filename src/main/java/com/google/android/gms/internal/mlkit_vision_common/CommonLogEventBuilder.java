/*
 * Fluent builder that gathers a zzgz source, an ImageInfo value and CommonLogEventDetails. build()
 * passes the builder itself to the CommonLogEvent constructor, which reads the three fields back through
 * the static getters below.
 */
package com.google.android.gms.internal.mlkit_vision_common;

public final class CommonLogEventBuilder {
  private zzgz eventSource;
  private ImageInfo timerField;
  private CommonLogEventDetails eventDetails;

  public final CommonLogEventBuilder setEventSource(zzgz source) {
    this.eventSource = source;
    return this;
  }

  public final CommonLogEventBuilder setTimerField(ImageInfo timer) {
    this.timerField = timer;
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

  static ImageInfo getTimerField(CommonLogEventBuilder builder) {
    return builder.timerField;
  }

  static zzgz getEventSource(CommonLogEventBuilder builder) {
    return builder.eventSource;
  }

  static CommonLogEventDetails getEventDetails(CommonLogEventBuilder builder) {
    return builder.eventDetails;
  }
}
