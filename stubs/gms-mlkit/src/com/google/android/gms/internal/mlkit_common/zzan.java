// Stand-in for ML Kit's internal immutable list of mlkit_common (no file of the tree holds it), written from
// its users: OooOOOO (its builder) hands over its array and count through zzi, zzg gives a new builder,
// and OooOo00 iterates it through size and get.
package com.google.android.gms.internal.mlkit_common;

import java.util.AbstractList;
import java.util.Arrays;

public class zzan extends AbstractList {
    private final Object[] items;

    private zzan(Object[] items) {
        this.items = items;
    }

    static OooOOOO zzg() {
        return new OooOOOO();
    }

    static zzan zzi(Object[] items, int size) {
        return new zzan(Arrays.copyOf(items, size));
    }

    @Override
    public Object get(int index) {
        return this.items[index];
    }

    @Override
    public int size() {
        return this.items.length;
    }
}
