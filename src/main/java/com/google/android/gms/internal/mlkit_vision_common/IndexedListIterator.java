/*
 * Walks list positions 0 to size in both directions, and subclasses supply only get(index). The
 * cursor sits between elements, so next reads at the cursor and then advances. previous steps back
 * first and then reads.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.util.NoSuchElementException;

abstract class IndexedListIterator extends UnmodifiableListIterator {
    private final int endIndex;
    private int cursor;

    protected IndexedListIterator(int size, int index) {
        // index == size is allowed and starts the iterator at the end, where only previous has
        // elements. For size 3, index 3 is valid and index 4 throws IndexOutOfBoundsException.
        com.google.common.base.Preconditions.checkPositionIndex(index, size, "index");
        this.endIndex = size;
        this.cursor = index;
    }

    // Returns the element at the given position.
    protected abstract Object get(int index);

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.cursor < this.endIndex;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor;
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.cursor;
        this.cursor = i + 1;
        return get(i);
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.cursor - 1;
        this.cursor = i;
        return get(i);
    }
}
