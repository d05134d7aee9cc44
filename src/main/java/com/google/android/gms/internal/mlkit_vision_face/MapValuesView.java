package com.google.android.gms.internal.mlkit_vision_face;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/**
 * Live values view of a zzbd with nothing cached: clear and size act directly on the delegate.
 */
final class MapValuesView extends AbstractCollection {
    final zzbd delegate;

    MapValuesView(zzbd backingMap) {
        this.delegate = backingMap;
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final Iterator iterator() {
        Map<?, ?> map = this.delegate.zzl();
        if (map != null) {
            return map.values().iterator();
        }
        // Used only when zzl() returns null.
        return new o00oO0o(this.delegate);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
