/*
 * Builder for oo00o: chainable setters store an f, a zzjd and a Boolean, and OooO0Oo builds the
 * result. Static accessors expose the private fields to same-package code.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class o00O00OO {
    private f OooO0OO;
    private zzjd OooO00o;
    private Boolean OooO0O0;

    static f OooO0o(final o00O00OO obj) {
        return obj.OooO0OO;
    }

    static zzjd OooO0o0(final o00O00OO obj) {
        return obj.OooO00o;
    }

    static Boolean OooO0oO(final o00O00OO obj) {
        return obj.OooO0O0;
    }

    public final o00O00OO OooO00o(final f d) {
        this.OooO0OO = d;
        return this;
    }

    public final o00O00OO OooO0O0(final zzjd c) {
        this.OooO00o = c;
        return this;
    }

    /**
     * A null Boolean is stored as given; no check or default is applied.
     */
    public final o00O00OO OooO0OO(final Boolean b) {
        this.OooO0O0 = b;
        return this;
    }

    public final oo00o OooO0Oo() {
        return new oo00o(this, null);
    }
}
