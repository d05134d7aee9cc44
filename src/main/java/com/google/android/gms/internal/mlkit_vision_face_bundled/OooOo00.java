package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Accepts the values for which {@link OooOo#OooO00o} returns non-zero.
 */
final class OooOo00 implements z2 {
  static final z2 OooO00o = new OooOo00();

  private OooOo00() {
  }

  @Override
  public final boolean OooO0Oo(int performanceMode) {
    return OooOo.OooO00o(performanceMode) != 0;
  }
}
