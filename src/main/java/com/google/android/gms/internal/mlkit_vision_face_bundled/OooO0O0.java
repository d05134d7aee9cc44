package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Accepts the values for which {@link OooO0OO#OooO00o} returns non-zero.
 */
final class OooO0O0 implements z2 {
  static final z2 OooO00o = new OooO0O0();

  private OooO0O0() {}

  @Override
  public final boolean OooO0Oo(int landmarkMode) {
    return OooO0OO.OooO00o(landmarkMode) != 0;
  }
}
