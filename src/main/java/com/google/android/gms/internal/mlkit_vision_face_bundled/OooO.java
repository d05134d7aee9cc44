package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Builder for {@link OooOO0}.
 */
public final class OooO extends q2
    implements
        y3 {

  OooO(f5 unused) {
    super(OooOO0.zzb);
  }
}
