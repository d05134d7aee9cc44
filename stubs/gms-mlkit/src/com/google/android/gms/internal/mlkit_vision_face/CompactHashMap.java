// Stand-in for the compact hash map of Guava's collections that ML Kit's face package carries (no file of the
// tree holds it; Guava's own CompactHashMap is not public). Written from its users here (IndexedIterator,
// KeyIterator, ValueIterator, MapKeyIterator, MapEntry, MapValuesView): entries live at indices 0..size-1 of
// two arrays; a removal moves the last entry into the freed slot (so an iterator steps back one index) and each
// change of structure adds 32 to modCount, as IndexedIterator expects. It never hands over to a delegate map.
package com.google.android.gms.internal.mlkit_vision_face;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

class CompactHashMap extends AbstractMap {
    transient int modCount;
    private Object[] keys = new Object[4];
    private Object[] values = new Object[4];
    private int size;

    Map delegateOrNull() {
        return null;
    }

    int firstIndex() {
        return this.size == 0 ? -1 : 0;
    }

    int indexAfter(int index) {
        return index + 1 < this.size ? index + 1 : -1;
    }

    Object keyAt(int index) {
        return this.keys[index];
    }

    int indexOf(Object key) {
        for (int i = 0; i < this.size; i++) {
            if (Objects.equals(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    static Object access$21700(CompactHashMap map, int index) {
        return map.keys[index];
    }

    static Object access$21900(CompactHashMap map, int index) {
        return map.values[index];
    }

    static void access$22100(CompactHashMap map, int index, Object value) {
        map.values[index] = value;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public Object get(Object key) {
        int index = indexOf(key);
        return index == -1 ? null : this.values[index];
    }

    @Override
    public Object put(Object key, Object value) {
        int index = indexOf(key);
        if (index != -1) {
            Object old = this.values[index];
            this.values[index] = value;
            return old;
        }
        if (this.size == this.keys.length) {
            this.keys = Arrays.copyOf(this.keys, this.size * 2);
            this.values = Arrays.copyOf(this.values, this.size * 2);
        }
        this.keys[this.size] = key;
        this.values[this.size] = value;
        this.size++;
        this.modCount += 32;
        return null;
    }

    @Override
    public Object remove(Object key) {
        int index = indexOf(key);
        if (index == -1) {
            return null;
        }
        Object old = this.values[index];
        int last = --this.size;
        this.keys[index] = this.keys[last];
        this.values[index] = this.values[last];
        this.keys[last] = null;
        this.values[last] = null;
        this.modCount += 32;
        return old;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new MapKeyIterator(CompactHashMap.this);
            }

            @Override
            public int size() {
                return CompactHashMap.this.size;
            }
        };
    }
}
