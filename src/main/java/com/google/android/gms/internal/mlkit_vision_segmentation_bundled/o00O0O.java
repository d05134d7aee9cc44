/*
 * Adapts a zzaw list to v0. It passes the list's size and i to the v0 constructor and returns list
 * elements by index.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

final class o00O0O extends v0 {
    private final zzaw Oooo000;

    o00O0O(final zzaw list, final int i) {
        super(list.size(), i);
        Oooo000 = list;
    }

    @Override
    protected final Object OooO00o(final int i) {
        return Oooo000.get(i);
    }
}
