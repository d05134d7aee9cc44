/*
 * Base for iterators that refuse removal: subclasses supply hasNext and next, while remove always
 * throws UnsupportedOperationException.
 */
package com.google.android.gms.internal.mlkit_common;

import java.util.Iterator;

public abstract class UnmodifiableIterator implements Iterator {
    protected UnmodifiableIterator() {
    }

    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
