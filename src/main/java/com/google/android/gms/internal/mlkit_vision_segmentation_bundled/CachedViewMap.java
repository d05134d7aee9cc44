/*
 * An AbstractMap base that builds its entry-set and values views on first request and hands back
 * that same object on later calls; subclasses supply only the entry set, through createEntrySet.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

import javax.annotation.CheckForNull;

abstract class CachedViewMap extends AbstractMap {
    /**
     * Transient, so a serialized map carries no cached view, and the views are built again on
     * first use after deserialization.
     */
    @CheckForNull
    private transient Set entrySetCache;
    @CheckForNull
    private transient Collection valuesCache;

    CachedViewMap() {
    }

    @Override
    public final Set entrySet() {
        Set set = this.entrySetCache;
        if (set == null) {
            set = createEntrySet();
            this.entrySetCache = set;
        }
        return set;
    }

    @Override
    public final Collection values() {
        Collection c = this.valuesCache;
        if (c == null) {
            c = new MapValuesView(this);
            this.valuesCache = c;
        }
        return c;
    }

    /**
     * Called from entrySet only while no entry set is cached; the result is stored and reused.
     */
    abstract Set createEntrySet();
}
