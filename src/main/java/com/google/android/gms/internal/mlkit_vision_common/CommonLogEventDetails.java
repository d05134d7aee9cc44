/*
 * Holds the values copied from a ModelInfoBuilder in final fields. Its public getters return them
 * unchanged, and any of them may be null. Each getter carries an FieldNumber annotation with a
 * distinct zza number (1, 2, 4, 5, 8 through 14). Numbers 3, 6 and 7 are assigned to no getter
 * here.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.annotation.Nullable;

public final class CommonLogEventDetails {
  private final String appId;
  private final String appVersion;
  private final String mlSdkVersion;
  private final String tfliteSchemaVersion;
  private final zzp languages;
  private final String mlSdkInstanceId;
  private final Boolean clearcutClient;
  private final Boolean standaloneMlkit;
  private final Boolean jsonLogging;
  /**
   * This field is fed only by ModelInfoBuilder.setBuildLevel, so when it is non-null it is never
   * negative.
   */
  private final Integer buildLevel;
  private final Integer optionalModuleVersion;

  /**
   * The constructor reads every field through the builder's static getters. The
   * CommonLogEventDetailsConstructorTag argument is ignored, and ModelInfoBuilder.build passes
   * null for it.
   */
  CommonLogEventDetails(ModelInfoBuilder builder, CommonLogEventDetailsConstructorTag token) {
    this.appId = ModelInfoBuilder.getAppId(builder);
    this.appVersion = ModelInfoBuilder.getAppVersion(builder);
    this.mlSdkVersion = ModelInfoBuilder.getMlSdkVersion(builder);
    this.tfliteSchemaVersion = ModelInfoBuilder.getTfliteSchemaVersion(builder);
    this.languages = ModelInfoBuilder.getLanguages(builder);
    this.mlSdkInstanceId = ModelInfoBuilder.getMlSdkInstanceId(builder);
    this.clearcutClient = ModelInfoBuilder.isClearcutClient(builder);
    this.standaloneMlkit = ModelInfoBuilder.isStandaloneMlkit(builder);
    this.jsonLogging = ModelInfoBuilder.isJsonLogging(builder);
    this.buildLevel = ModelInfoBuilder.getBuildLevel(builder);
    this.optionalModuleVersion = ModelInfoBuilder.getOptionalModuleVersion(builder);
  }

  @FieldNumber(zza = 1)
  @Nullable
  public final String getAppId() {
    return appId;
  }

  @FieldNumber(zza = 2)
  @Nullable
  public final String getAppVersion() {
    return appVersion;
  }

  @FieldNumber(zza = 4)
  @Nullable
  public final String getMlSdkVersion() {
    return mlSdkVersion;
  }

  @FieldNumber(zza = 5)
  @Nullable
  public final String getTfliteSchemaVersion() {
    return tfliteSchemaVersion;
  }

  @FieldNumber(zza = 8)
  @Nullable
  public final zzp getLanguages() {
    return languages;
  }

  @FieldNumber(zza = 9)
  @Nullable
  public final String getMlSdkInstanceId() {
    return mlSdkInstanceId;
  }

  @FieldNumber(zza = 10)
  @Nullable
  public final Boolean isClearcutClient() {
    return clearcutClient;
  }

  @FieldNumber(zza = 11)
  @Nullable
  public final Boolean isStandaloneMlkit() {
    return standaloneMlkit;
  }

  @FieldNumber(zza = 12)
  @Nullable
  public final Boolean isJsonLogging() {
    return jsonLogging;
  }

  /**
   * Because of the mask applied in the builder, a value set there as -1 reads back here as
   * 2147483647.
   */
  @FieldNumber(zza = 13)
  @Nullable
  public final Integer getBuildLevel() {
    return buildLevel;
  }

  @FieldNumber(zza = 14)
  @Nullable
  public final Integer getOptionalModuleVersion() {
    return optionalModuleVersion;
  }

}
