/*
 * Removes, through the iterator itself, every element it still yields.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import java.util.Iterator;
import java.util.Objects;

public final class IteratorDrainer {
    static void drain(Iterator it) {
        Objects.requireNonNull(it);
        while (it.hasNext()) {
            // next must come before remove, since remove without a preceding next throws
            // IllegalStateException.
            it.next();
            it.remove();
        }
    }
}
