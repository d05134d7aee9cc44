/*
 * Sums the hash codes of a set's elements, counting null as 0. The int sum wraps on overflow, and
 * an empty set gives 0.
 */
package com.google.android.gms.internal.mlkit_common;

import java.util.Iterator;
import java.util.Set;

public final class Oooo0 {
    static int OooO00o(Set<?> set) {
        Iterator<?> it = set.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }
}
