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
  private String nameA;
  private String nameB;
  private String nameC;
  private String nameE;
  private zzp attribute;
  private String nameD;
  private Boolean enabledFlagB;
  private Boolean flagC;
  private Boolean flagA;
  /**
   * This field is written only by setMaskedValue, so it is never negative once set.
   */
  private Integer countA;
  private Integer countB;

  public final ModelInfoBuilder setNameA(String value) {
    this.nameA = value;
    return this;
  }

  public final ModelInfoBuilder setNameB(String value) {
    this.nameB = value;
    return this;
  }

  public final ModelInfoBuilder setNameC(String value) {
    this.nameC = value;
    return this;
  }

  public final ModelInfoBuilder setNameD(String value) {
    this.nameD = value;
    return this;
  }

  public final ModelInfoBuilder setNameE(String value) {
    this.nameE = value;
    return this;
  }

  public final ModelInfoBuilder setFlagA(Boolean value) {
    this.flagA = value;
    return this;
  }

  public final ModelInfoBuilder setCountB(Integer value) {
    this.countB = value;
    return this;
  }

  // Stores the value with its sign bit cleared.
  public final ModelInfoBuilder setMaskedValue(Integer arg) {
    // Unboxing a null arg throws NullPointerException. The mask leaves non-negative values
    // unchanged and maps negatives to large positives, for example -5 becomes 2147483643.
    this.countA = arg.intValue() & 0x7FFFFFFF;
    return this;
  }

  public final ModelInfoBuilder setAttribute(zzp value) {
    this.attribute = value;
    return this;
  }

  public final ModelInfoBuilder setEnabledFlagB(Boolean value) {
    this.enabledFlagB = value;
    return this;
  }

  public final ModelInfoBuilder setFlagC(Boolean value) {
    this.flagC = value;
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
  static String getNameA(ModelInfoBuilder builder) {
    return builder.nameA;
  }

  static String getNameB(ModelInfoBuilder builder) {
    return builder.nameB;
  }

  static String getNameC(ModelInfoBuilder builder) {
    return builder.nameC;
  }

  static String getNameD(ModelInfoBuilder builder) {
    return builder.nameD;
  }

  static String getNameE(ModelInfoBuilder builder) {
    return builder.nameE;
  }

  static Integer getCountA(ModelInfoBuilder builder) {
    return builder.countA;
  }

  static Integer getCountB(ModelInfoBuilder builder) {
    return builder.countB;
  }

  static Boolean getFlagA(ModelInfoBuilder builder) {
    return builder.flagA;
  }

  static Boolean getEnabledFlagB(ModelInfoBuilder builder) {
    return builder.enabledFlagB;
  }

  static Boolean getFlagC(ModelInfoBuilder builder) {
    return builder.flagC;
  }

  static zzp getAttribute(ModelInfoBuilder builder) {
    return builder.attribute;
  }
}
