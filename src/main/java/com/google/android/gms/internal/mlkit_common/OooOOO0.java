/*
 * Growable array builder for non-null elements. OooO00o appends one element after OooO0O0 ensures
 * room. OooO0O0 grows the array, or copies it when OooO0OO says it is shared. Every constructor
 * starts with a four-slot array and count zero.
 */
package com.google.android.gms.internal.mlkit_common;

import java.util.Arrays;
import java.util.Objects;

class OooOOO0 extends OooOOO {
    /**
     * Backing array; only the first OooO0O0 slots hold added elements.
     */
    Object[] OooO00o;
    /**
     * Set to true once the backing array has been handed out, so the next add copies the array
     * before writing to it.
     */
    boolean OooO0OO;
    int OooO0O0;

    public final OooOOO0 OooO00o(Object obj) {
        Objects.requireNonNull(obj);
        // Capacity is ensured before the count is read and increased, so the write always lands
        // inside the array.
        OooO0O0(this.OooO0O0 + 1);
        Object[] array = this.OooO00o;
        int i = this.OooO0O0;
        this.OooO0O0 = i + 1;
        array[i] = obj;
        return this;
    }

    private final void OooO0O0(int minCapacity) {
        Object[] array = this.OooO00o;
        int length = array.length;
        if (length < minCapacity) {
            // Grow by about half, or to the next power of two if that is not enough
            int newCapacity = length + (length >> 1) + 1;
            // When half-growth falls short, the size jumps to the power of two above minCapacity -
            // 1. For length 4 and minCapacity 20, half-growth gives 7, and this gives 16 + 16 =
            // 32. For minCapacity 5, the 7 from half-growth is kept.
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) + Integer.highestOneBit(minCapacity - 1);
            }
            // A capacity that overflowed to negative is clamped to Integer.MAX_VALUE.
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
            this.OooO00o = Arrays.copyOf(array, newCapacity);
            this.OooO0OO = false;
        } else if (this.OooO0OO) {
            this.OooO00o = array.clone();
            this.OooO0OO = false;
        }
    }

    OooOOO0(int i) {
        this.OooO00o = new Object[4];
        this.OooO0O0 = 0;
    }
}
