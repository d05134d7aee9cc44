package com.google.android.gms.internal.mlkit_vision_face_bundled;

import androidx.annotation.Nullable;

/**
 * Equality and hashing are not supported; both always throw a NullPointerException.
 */
public final class O0000000 {

  @Override
  public final boolean equals(@Nullable Object other) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
