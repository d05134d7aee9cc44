/*
 * View over a map's keys: contains, size and isEmpty read the wrapped map live, and the
 * constructor's null check guarantees that map is present.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckForNull;

class o0Oo0oo extends o000000O {
    /**
     * Kept by reference, so later changes to the map show through this view.
     */
    final Map OooOooO;

    o0Oo0oo(final Map map) {
        Objects.requireNonNull(map);
        this.OooOooO = map;
    }

    @Override
    public final boolean contains(@CheckForNull final Object o) {
        return this.OooOooO.containsKey(o);
    }

    @Override
    public final boolean isEmpty() {
        return this.OooOooO.isEmpty();
    }

    @Override
    public Iterator iterator() {
        throw null;
    }

    @Override
    public final int size() {
        return this.OooOooO.size();
    }
}
