package com.google.android.gms.internal.mlkit_vision_face;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/**
 * Live values view of a CompactHashMap with nothing cached: clear and size act directly on the delegate.
 */
final class MapValuesView extends AbstractCollection {
    final CompactHashMap delegate;

    MapValuesView(CompactHashMap backingMap) {
        this.delegate = backingMap;
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final Iterator iterator() {
        Map<?, ?> map = this.delegate.delegateOrNull();
        if (map != null) {
            return map.values().iterator();
        }
        // Used only when delegateOrNull() returns null.
        return new ValueIterator(this.delegate);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
