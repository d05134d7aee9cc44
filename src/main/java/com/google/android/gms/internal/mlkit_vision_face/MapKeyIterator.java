/*
 * Iterates a CompactHashMap by slot index and returns, for each index, a new MapEntry bound to
 * that map and slot.
 */
package com.google.android.gms.internal.mlkit_vision_face;

final class MapKeyIterator extends IndexedIterator {
    final CompactHashMap backingMap;

    MapKeyIterator(CompactHashMap compactHashMap) {
        super(compactHashMap, null);
        this.backingMap = compactHashMap;
    }

    @Override
    final Object valueAt(int i) {
        // A new entry is created for each step, so entries already returned keep their own cached
        // index.
        return new MapEntry(this.backingMap, i);
    }
}
