/*
 * Bidirectional list iterator driven by a single cursor over positions 0 to size. Subclasses
 * supply element lookup by index through OooO00o. The size is fixed when the iterator is created.
 */
package com.google.android.gms.internal.mlkit_common;

import java.util.NoSuchElementException;

abstract class OooO extends com.google.android.gms.internal.mlkit_vision_common.UnmodifiableListIterator {
    private final int OooOooO;
    private int OooOooo;

    /**
     * checkPositionIndex allows index equal to size, so an iterator can start at the end. With
     * size 3 and index 3, hasNext is false and previous returns the element at 2.
     */
    protected OooO(int size, int index) {
        com.google.common.base.Preconditions.checkPositionIndex(index, size, "index");
        this.OooOooO = size;
        this.OooOooo = index;
    }

    protected abstract Object OooO00o(int index);

    public final boolean hasNext() {
        return this.OooOooo < this.OooOooO;
    }

    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The element at the old cursor is returned after the cursor advances, so nextIndex then
        // reports i + 1.
        int i = this.OooOooo;
        this.OooOooo = i + 1;
        return OooO00o(i);
    }

    public final int nextIndex() {
        return this.OooOooo;
    }

    public final boolean hasPrevious() {
        return this.OooOooo > 0;
    }

    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // The cursor moves back before the lookup, so previous and next called alternately return
        // the same element.
        int i = this.OooOooo - 1;
        this.OooOooo = i;
        return OooO00o(i);
    }

    public final int previousIndex() {
        return this.OooOooo - 1;
    }
}
