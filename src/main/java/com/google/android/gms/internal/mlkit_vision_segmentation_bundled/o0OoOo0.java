/*
 * Chainable builder over Oooo0, created with 4: OooO0OO passes an object to OooO00o and returns
 * this, and OooO0Oo sets OooO0OO before building a zzaw.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class o0OoOo0
extends Oooo0 {
    public o0OoOo0() {
        super(4);
    }

    public final o0OoOo0 OooO0OO(Object object) {
        super.OooO00o(object);
        return this;
    }

    public final zzaw OooO0Oo() {
        this.OooO0OO = true;
        return zzaw.zzh(this.OooO00o, this.OooO0O0);
    }
}
