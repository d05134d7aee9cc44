/*
 * Holds the values copied from a ModelInfoBuilder in final fields. Its public getters return them
 * unchanged, and any of them may be null. Each getter carries an OooOOO0 annotation with a
 * distinct zza number (1, 2, 4, 5, 8 through 14). Numbers 3, 6 and 7 are assigned to no getter
 * here.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.annotation.Nullable;

public final class CommonLogEventDetails {
  private final String nameA;
  private final String nameB;
  private final String nameC;
  private final String nameE;
  private final zzp attribute;
  private final String nameD;
  private final Boolean enabledFlagB;
  private final Boolean flagC;
  private final Boolean flagA;
  /**
   * This field is fed only by ModelInfoBuilder.setMaskedValue, so when it is non-null it is never
   * negative.
   */
  private final Integer countA;
  private final Integer countB;

  /**
   * The constructor reads every field through the builder's static getters. The ooooO000 argument
   * is ignored, and ModelInfoBuilder.build passes null for it.
   */
  CommonLogEventDetails(ModelInfoBuilder builder, ooooO000 token) {
    this.nameA = ModelInfoBuilder.getNameA(builder);
    this.nameB = ModelInfoBuilder.getNameB(builder);
    this.nameC = ModelInfoBuilder.getNameC(builder);
    this.nameE = ModelInfoBuilder.getNameE(builder);
    this.attribute = ModelInfoBuilder.getAttribute(builder);
    this.nameD = ModelInfoBuilder.getNameD(builder);
    this.enabledFlagB = ModelInfoBuilder.getEnabledFlagB(builder);
    this.flagC = ModelInfoBuilder.getFlagC(builder);
    this.flagA = ModelInfoBuilder.getFlagA(builder);
    this.countA = ModelInfoBuilder.getCountA(builder);
    this.countB = ModelInfoBuilder.getCountB(builder);
  }

  @OooOOO0(zza = 1)
  @Nullable
  public final String getNameA() {
    return nameA;
  }

  @OooOOO0(zza = 2)
  @Nullable
  public final String getNameB() {
    return nameB;
  }

  @OooOOO0(zza = 4)
  @Nullable
  public final String getNameC() {
    return nameC;
  }

  @OooOOO0(zza = 5)
  @Nullable
  public final String getNameE() {
    return nameE;
  }

  @OooOOO0(zza = 8)
  @Nullable
  public final zzp getAttribute() {
    return attribute;
  }

  @OooOOO0(zza = 9)
  @Nullable
  public final String getNameD() {
    return nameD;
  }

  @OooOOO0(zza = 10)
  @Nullable
  public final Boolean getEnabledFlagB() {
    return enabledFlagB;
  }

  @OooOOO0(zza = 11)
  @Nullable
  public final Boolean getFlagC() {
    return flagC;
  }

  @OooOOO0(zza = 12)
  @Nullable
  public final Boolean getFlagA() {
    return flagA;
  }

  /**
   * Because of the mask applied in the builder, a value set there as -1 reads back here as
   * 2147483647.
   */
  @OooOOO0(zza = 13)
  @Nullable
  public final Integer getCountA() {
    return countA;
  }

  @OooOOO0(zza = 14)
  @Nullable
  public final Integer getCountB() {
    return countB;
  }

}
