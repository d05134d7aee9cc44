/*
 * OooO iterator over a zzan list, reading each element with get and fixing the size at creation.
 */
package com.google.android.gms.internal.mlkit_common;

final class OooOo00 extends OooO {
    private final zzan Oooo000;

    OooOo00(zzan list, int i) {
        super(list.size(), i);
        this.Oooo000 = list;
    }

    protected final Object OooO00o(int i) {
        return this.Oooo000.get(i);
    }
}
