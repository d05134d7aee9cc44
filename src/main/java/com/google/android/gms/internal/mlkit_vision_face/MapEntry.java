/*
 * A Map.Entry for one key of a CompactHashMap that keeps the key and a cached slot index. Before
 * each read or write, the entry checks that the slot still holds its key and looks the key up
 * again if it does not. When the map reports a delegate map, both operations go straight to that
 * delegate by key.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import java.util.Map;

final class MapEntry extends AbstractMapEntry {
    final CompactHashMap backingMap;
    private final Object entryKey;
    /**
     * Cached slot position; -1 means the key was not found at the last lookup.
     */
    private int entryIndex;

    MapEntry(CompactHashMap compactHashMap, int i) {
        this.backingMap = compactHashMap;
        this.entryKey = CompactHashMap.access$21700(compactHashMap, i);
        this.entryIndex = i;
    }

    // Looks the key up again if the cached index no longer points at it.
    private final void refreshIndex() {
        int i = this.entryIndex;
        // The index counts as stale if it is -1, if it is at or past the current size, or if the
        // key in that slot differs. For example, an entry made at index 3 whose map has shrunk to
        // size 2 fails the size check, and then indexOf finds the key's new slot or returns -1.
        if (i == -1 || i >= this.backingMap.size() || !com.google.android.gms.common.internal.Objects.equal(this.entryKey, CompactHashMap.access$21700(this.backingMap, this.entryIndex))) {
            this.entryIndex = this.backingMap.indexOf(this.entryKey);
        }
    }

    @Override
    public final Object getKey() {
        return this.entryKey;
    }

    @Override
    public final Object getValue() {
        Map delegateOrNull = this.backingMap.delegateOrNull();
        if (delegateOrNull != null) {
            return delegateOrNull.get(this.entryKey);
        }
        refreshIndex();
        int i = this.entryIndex;
        // The key is no longer in the map, so the entry reports a null value.
        if (i == -1) {
            return null;
        }
        return CompactHashMap.access$21900(this.backingMap, i);
    }

    @Override
    public final Object setValue(Object obj) {
        Map delegateOrNull = this.backingMap.delegateOrNull();
        if (delegateOrNull != null) {
            return delegateOrNull.put(this.entryKey, obj);
        }
        refreshIndex();
        int i = this.entryIndex;
        // Writing to a removed key adds it back through put and returns null as the previous
        // value.
        if (i == -1) {
            this.backingMap.put(this.entryKey, obj);
            return null;
        }
        // The old value is read before the slot is overwritten, so the caller gets the value that
        // was replaced.
        Object oldValue = CompactHashMap.access$21900(this.backingMap, i);
        CompactHashMap.access$22100(this.backingMap, this.entryIndex, obj);
        return oldValue;
    }
}
