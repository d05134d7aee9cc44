/*
 * Chainable builder for one zzia; OooO0OO hands itself to the oOo0o0oO constructor, which reads
 * the value through the static accessor.
 */
package com.google.android.gms.internal.mlkit_common;

public final class oOo0oooO {
    private zzia OooO00o;

    static zzia OooO00o(oOo0oooO builder) {
        return builder.OooO00o;
    }

    public final oOo0oooO OooO0O0(zzia imageInfo) {
        OooO00o = imageInfo;
        return this;
    }

    public final oOo0o0oO OooO0OO() {
        return new oOo0o0oO(this, null);
    }
}
