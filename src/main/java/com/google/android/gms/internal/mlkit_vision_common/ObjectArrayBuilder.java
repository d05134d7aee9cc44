/*
 * Growable array of non-null elements. add rejects null, ensures room for one more element, then
 * writes at index size and increments size. When copyOnWrite is set, the next write first gives
 * the builder its own array.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.util.Arrays;
import java.util.Objects;

class ObjectArrayBuilder extends j {
  /**
   * Holds the added elements. Replaced whenever {@link #ensureCapacity} grows or copies it.
   */
  Object[] elements = new Object[4];

  boolean copyOnWrite;

  int size = 0;

  // The initial array always holds four elements; the argument is not used.
  ObjectArrayBuilder(int capacity) {
  }

  private final void ensureCapacity(int minCapacity) {
    if (elements.length < minCapacity) {
      // The array grows by about 1.5x plus one, so length 4 needing 5 becomes 4+2+1=7. If that is
      // still short, the next power of two at or above minCapacity is used: 20 gives
      // highestOneBit(19)=16, doubled to 32.
      int newCapacity = elements.length + (elements.length >> 1) + 1;
      if (newCapacity < minCapacity) {
        int highestOneBit = Integer.highestOneBit(minCapacity - 1);
        newCapacity = highestOneBit << 1;
      }
      if (newCapacity < 0) {
        newCapacity = Integer.MAX_VALUE; // int overflow
      }
      elements = Arrays.copyOf(elements, newCapacity);
      copyOnWrite = false;
    } else if (copyOnWrite) {
      elements = elements.clone();
      copyOnWrite = false;
    }
  }

  public final ObjectArrayBuilder add(Object element) {
    Objects.requireNonNull(element);
    ensureCapacity(size + 1);
    elements[size++] = element;
    return this;
  }
}
