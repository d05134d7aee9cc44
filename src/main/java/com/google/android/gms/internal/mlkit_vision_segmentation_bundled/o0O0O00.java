/*
 * Map lookups that turn a ClassCastException or NullPointerException raised by the map into a
 * plain miss: safeGet returns null and safeContainsKey returns false.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class o0O0O00 {
    @CheckForNull
    static Object safeGet(Map map, @CheckForNull Object obj) {
        // This check runs outside the try, so a null map still throws NullPointerException.
        Objects.requireNonNull(map);
        try {
            // For example, a TreeMap with String keys that is given an Integer key yields null
            // here instead of throwing.
            return map.get(obj);
        } catch (ClassCastException | NullPointerException unused) {
            return null;
        }
    }

    static boolean safeContainsKey(Map map, @CheckForNull Object obj) {
        Objects.requireNonNull(map);
        try {
            return map.containsKey(obj);
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }
}
