/*
 * Holds either a value or a Throwable; each constructor sets the other field to null. Equality and
 * hashing compare exceptions by their toString text.
 */
package animation.lottie;

import java.util.Arrays;

public final class LottieResult<V> {
  private final V value;
  private final Throwable exception;

  public LottieResult(V value) {
    this.value = value;
    this.exception = null;
  }

  public LottieResult(Throwable exception) {
    this.exception = exception;
    this.value = null;
  }

  public V getValue() {
    return value;
  }

  public Throwable getException() {
    return exception;
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LottieResult)) {
      return false;
    }
    LottieResult<?> other = (LottieResult<?>) obj;
    // Equal when this value is non-null and equals the other's; otherwise both exceptions must be
    // non-null with matching toString.
    if (this.getValue() != null && this.getValue().equals(other.getValue())) {
      return true;
    }
    if (this.getException() != null && other.getException() != null) {
      return this.getException().toString().equals(other.getException().toString());
    }
    return false;
  }

  @Override public int hashCode() {
    // Hashes the exception's toString, not the exception itself, to match equals.
    return Arrays.hashCode(new Object[] { getValue(),
        getException() == null ? null : getException().toString() });
  }
}
