/*
 * ListIterator base that also rejects add and set with UnsupportedOperationException, so
 * subclasses implement only the reading and navigation methods.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator extends UnmodifiableIterator implements ListIterator {
    @Override
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    protected UnmodifiableListIterator() {
    }
}
