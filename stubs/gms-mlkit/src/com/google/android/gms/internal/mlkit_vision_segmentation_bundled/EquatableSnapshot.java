// Stand-in for the values iterator of Guava's collections that ML Kit's segmentation package carries (no file
// of the tree holds it; Guava's own is not public). Written from its user MapValuesView.iterator: it walks the
// map's entry iterator and gives each entry's value; remove removes the current entry.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import java.util.Iterator;
import java.util.Map;

final class EquatableSnapshot implements Iterator {
    private final Iterator entries;

    EquatableSnapshot(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public Object next() {
        return ((Map.Entry) this.entries.next()).getValue();
    }

    @Override
    public void remove() {
        this.entries.remove();
    }
}
