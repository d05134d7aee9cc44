/*
 * Walks a CompactHashMap by slot index, starting at firstIndex and advancing with indexAfter,
 * while subclasses turn each index into an element through valueAt. The iterator records the map's
 * modCount at creation and throws ConcurrentModificationException once the two differ.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

abstract class IndexedIterator<T> implements Iterator<T> {
    final CompactHashMap collection;
    int expectedModCount;
    int nextIndex;
    int lastReturned;

    IndexedIterator(CompactHashMap collection, KeyIterator keyIterator) {
        this.collection = collection;
        this.expectedModCount = collection.modCount;
        this.nextIndex = collection.firstIndex();
        this.lastReturned = -1;
    }

    private final void checkForComodification() {
        if (collection.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        // The walk ends on any negative index from firstIndex or indexAfter.
        return nextIndex >= 0;
    }

    @Override
    public final T next() {
        // This check comes before hasNext, so a modified map reports
        // ConcurrentModificationException rather than NoSuchElementException.
        checkForComodification();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        lastReturned = nextIndex;
        T value = valueAt(nextIndex);
        nextIndex = collection.indexAfter(nextIndex);
        return value;
    }

    @Override
    public final void remove() {
        checkForComodification();
        com.google.common.base.Preconditions.checkState(lastReturned >= 0, "no calls to next() since the last call to remove()");
        // keep in step with the count the map raises on removal
        expectedModCount += 32;
        CompactHashMap collection = this.collection;
        collection.remove(collection.keyAt(lastReturned));
        // Moves the cursor back one. When indices are consecutive, this points it at the slot the
        // removal just emptied, so the next call reads whatever now sits there.
        nextIndex--;
        // Resetting to -1 makes a second remove without an intervening next fail the checkState
        // above.
        lastReturned = -1;
    }

    abstract T valueAt(int i);
}
