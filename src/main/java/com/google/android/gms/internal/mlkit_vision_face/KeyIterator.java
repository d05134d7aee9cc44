/*
 * Walks a CompactHashMap by slot index, yielding for each slot whatever
 * CompactHashMap.access$21700 returns for it.
 */
package com.google.android.gms.internal.mlkit_vision_face;

final class KeyIterator extends IndexedIterator {

    final CompactHashMap map;

    KeyIterator(CompactHashMap compactHashMap) {
        super(compactHashMap, null);
        this.map = compactHashMap;
    }

    @Override
    final Object valueAt(int i) {
        return CompactHashMap.access$21700(this.map, i);
    }
}
