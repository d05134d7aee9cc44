/*
 * Mutable fluent builder: each setter stores one value and returns this, so calls can be chained
 * in any order. build() hands the builder to the CommonLogEventDetails constructor, which copies
 * every field through the static getters at the bottom. Unset fields stay null. build may be
 * called repeatedly, and each call yields a new object reflecting the builder's current values.
 */
package com.google.android.gms.internal.mlkit_vision_common;

/** 
 * Builder for CommonLogEventDetails.
 */
public final class ModelInfoBuilder {
  private String appId;
  private String appVersion;
  private String mlSdkVersion;
  private String tfliteSchemaVersion;
  private zzp languages;
  private String mlSdkInstanceId;
  private Boolean clearcutClient;
  private Boolean standaloneMlkit;
  private Boolean jsonLogging;
  /**
   * This field is written only by setBuildLevel, so it is never negative once set.
   */
  private Integer buildLevel;
  private Integer optionalModuleVersion;

  public final ModelInfoBuilder setAppId(String value) {
    this.appId = value;
    return this;
  }

  public final ModelInfoBuilder setAppVersion(String value) {
    this.appVersion = value;
    return this;
  }

  public final ModelInfoBuilder setMlSdkVersion(String value) {
    this.mlSdkVersion = value;
    return this;
  }

  public final ModelInfoBuilder setMlSdkInstanceId(String value) {
    this.mlSdkInstanceId = value;
    return this;
  }

  public final ModelInfoBuilder setTfliteSchemaVersion(String value) {
    this.tfliteSchemaVersion = value;
    return this;
  }

  public final ModelInfoBuilder setJsonLogging(Boolean value) {
    this.jsonLogging = value;
    return this;
  }

  public final ModelInfoBuilder setOptionalModuleVersion(Integer value) {
    this.optionalModuleVersion = value;
    return this;
  }

  // Stores the value with its sign bit cleared.
  public final ModelInfoBuilder setBuildLevel(Integer arg) {
    // Unboxing a null arg throws NullPointerException. The mask leaves non-negative values
    // unchanged and maps negatives to large positives, for example -5 becomes 2147483643.
    this.buildLevel = arg.intValue() & 0x7FFFFFFF;
    return this;
  }

  public final ModelInfoBuilder setLanguages(zzp value) {
    this.languages = value;
    return this;
  }

  public final ModelInfoBuilder setClearcutClient(Boolean value) {
    this.clearcutClient = value;
    return this;
  }

  public final ModelInfoBuilder setStandaloneMlkit(Boolean value) {
    this.standaloneMlkit = value;
    return this;
  }

  /**
   * The constructor copies each field reference at build time. Setter calls made later on this
   * builder therefore do not change objects already built.
   */
  public final CommonLogEventDetails build() {
    return new CommonLogEventDetails(this, null);
  }

  /**
   * These package-private static accessors let CommonLogEventDetails read the private fields
   * without adding public getters to this builder.
   */
  static String getAppId(ModelInfoBuilder builder) {
    return builder.appId;
  }

  static String getAppVersion(ModelInfoBuilder builder) {
    return builder.appVersion;
  }

  static String getMlSdkVersion(ModelInfoBuilder builder) {
    return builder.mlSdkVersion;
  }

  static String getMlSdkInstanceId(ModelInfoBuilder builder) {
    return builder.mlSdkInstanceId;
  }

  static String getTfliteSchemaVersion(ModelInfoBuilder builder) {
    return builder.tfliteSchemaVersion;
  }

  static Integer getBuildLevel(ModelInfoBuilder builder) {
    return builder.buildLevel;
  }

  static Integer getOptionalModuleVersion(ModelInfoBuilder builder) {
    return builder.optionalModuleVersion;
  }

  static Boolean isJsonLogging(ModelInfoBuilder builder) {
    return builder.jsonLogging;
  }

  static Boolean isClearcutClient(ModelInfoBuilder builder) {
    return builder.clearcutClient;
  }

  static Boolean isStandaloneMlkit(ModelInfoBuilder builder) {
    return builder.standaloneMlkit;
  }

  static zzp getLanguages(ModelInfoBuilder builder) {
    return builder.languages;
  }
}
