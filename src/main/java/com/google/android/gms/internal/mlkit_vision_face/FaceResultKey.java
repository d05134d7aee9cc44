/*
 * Public final class whose only members override Object's equals and hashCode.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import androidx.annotation.Nullable;

public final class FaceResultKey {
  @Override
  public boolean equals(@Nullable Object obj) {
    throw null;
  }

  @Override
  public int hashCode() {
    throw null;
  }
}
