/*
 * Key for a listener registration that matches its listener by object identity and its type string
 * by value.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.Nullable;
import java.util.Objects;

public final class ListenerKey<L> {

  private L listener;

  private String listenerType;

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof ListenerKey)) {
      return false;
    }

    ListenerKey<?> that = (ListenerKey<?>) o;

    return listener == that.listener && Objects.equals(listenerType, that.listenerType);
  }

  @Override
  public int hashCode() {
    // Uses the identity hash rather than hashCode() so hashing agrees with the == comparison in
    // equals.
    return System.identityHashCode(listener) * 31 + Objects.hashCode(listenerType);
  }
}
