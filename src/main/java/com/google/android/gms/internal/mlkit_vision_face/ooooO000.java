/*
 * Collects six optional Long values through setters that each return the builder, so calls can be
 * chained. OooO0oO then passes the builder to the oOO0O000 constructor, and the package-private
 * static accessors expose each stored value. Setter names do not match the fields they fill:
 * OooO00o writes OooO0OO, and OooO0OO writes OooO00o.
 */
package com.google.android.gms.internal.mlkit_vision_face;

/**
 * Builder for {@link oOO0O000}. Each setter stores its value with the sign bit cleared.
 */
public final class ooooO000 {
  private Long OooO00o;
  private Long OooO0O0;
  private Long OooO0OO;
  private Long OooO0Oo;
  private Long OooO0o;
  private Long OooO0o0;

  public final ooooO000 OooO00o(Long value) {
    // The Long argument is unboxed here, so null throws NullPointerException. The mask keeps
    // positive numbers as they are but clears the sign bit of negative ones, so -1 becomes
    // 9223372036854775807.
    this.OooO0OO = value & Long.MAX_VALUE;
    return this;
  }

  public final ooooO000 OooO0O0(Long value) {
    this.OooO0Oo = value & Long.MAX_VALUE;
    return this;
  }

  public final ooooO000 OooO0OO(Long value) {
    this.OooO00o = value & Long.MAX_VALUE;
    return this;
  }

  public final ooooO000 OooO0Oo(Long value) {
    this.OooO0o0 = value & Long.MAX_VALUE;
    return this;
  }

  public final ooooO000 OooO0o(Long value) {
    this.OooO0o = value & Long.MAX_VALUE;
    return this;
  }

  public final ooooO000 OooO0o0(Long value) {
    this.OooO0O0 = value & Long.MAX_VALUE;
    return this;
  }

  /**
   * These accessors read the fields directly, so a value whose setter was never called comes back
   * as null.
   */
  static Long OooO(ooooO000 builder) {
    return builder.OooO0Oo;
  }

  static Long OooO0oo(ooooO000 builder) {
    return builder.OooO0OO;
  }

  static Long OooOO0(ooooO000 builder) {
    return builder.OooO00o;
  }

  static Long OooOO0O(ooooO000 builder) {
    return builder.OooO0o0;
  }

  static Long OooOO0o(ooooO000 builder) {
    return builder.OooO0O0;
  }

  static Long OooOOO0(ooooO000 builder) {
    return builder.OooO0o;
  }

  /**
   * Passes null as the second constructor argument.
   */
  public final oOO0O000 OooO0oO() {
    return new oOO0O000(this, null);
  }
}
