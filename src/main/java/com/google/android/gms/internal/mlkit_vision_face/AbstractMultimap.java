/*
 * Forms a base for multimaps whose equality, hashing and text output all go through the map view a
 * subclass builds in createAsMap. asMap and entries build their views on the first call and then
 * return the cached object.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

abstract class AbstractMultimap implements com.google.common.collect.Multimap {

    /**
     * Transient, so these caches are not serialized and fill again on first use.
     */
    @CheckForNull
    private transient Map asMapCache;
    @CheckForNull
    private transient Set entriesCache;

    @Override
    public abstract boolean put(Object key, Object value);

    @Override
    public final boolean equals(@CheckForNull Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof com.google.common.collect.Multimap) {
            com.google.common.collect.Multimap that = (com.google.common.collect.Multimap) object;
            return this.asMap().equals(that.asMap());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return asMap().hashCode();
    }

    @Override
    public final String toString() {
        // Casts the view to AsMapView to print its backing map, so createAsMap must return an
        // AsMapView.
        return ((AsMapView) asMap()).backingMap.toString();
    }

    @Override
    public final Map asMap() {
        Map result = asMapCache;
        return (result == null) ? asMapCache = createAsMap() : result;
    }

    abstract Map createAsMap();

    @Override
    public final Set entries() {
        Set result = entriesCache;
        return (result == null) ? entriesCache = createEntries() : result;
    }

    abstract Set createEntries();

}
