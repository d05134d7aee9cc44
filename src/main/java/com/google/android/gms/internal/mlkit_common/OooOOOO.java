/*
 * Public builder over OooOOO0 whose add returns the subclass type for chaining. OooO0Oo produces a
 * zzan from the elements added so far.
 */
package com.google.android.gms.internal.mlkit_common;

public final class OooOOOO extends OooOOO0 {
    public OooOOOO() {
        super(4);
    }

    OooOOOO(int i) {
        super(4);
    }

    public final OooOOOO OooO0OO(Object obj) {
        super.OooO00o(obj);
        return this;
    }

    public final zzan OooO0Oo() {
        // Marking the array shared first means later adds write into a copy, not the array passed
        // to zzan.zzi.
        this.OooO0OO = true;
        return zzan.zzi(this.OooO00o, this.OooO0O0);
    }
}
