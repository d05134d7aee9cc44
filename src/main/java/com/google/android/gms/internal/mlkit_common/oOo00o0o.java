/*
 * Chainable builder that collects a zzio and a Boolean, each null until its setter runs, then
 * passes itself to the oO0OO00o constructor in OooO0OO.
 */
package com.google.android.gms.internal.mlkit_common;

public final class oOo00o0o {
    private zzio OooO00o;
    private Boolean OooO0O0;

    /**
     * These static accessors let the built class read the collected values.
     */
    static zzio OooO0Oo(oOo00o0o builder) {
        return builder.OooO00o;
    }

    static Boolean OooO0o0(oOo00o0o builder) {
        return builder.OooO0O0;
    }

    public final oOo00o0o OooO00o(Boolean enabled) {
        OooO0O0 = enabled;
        return this;
    }

    public final oOo00o0o OooO0O0(zzio modelType) {
        OooO00o = modelType;
        return this;
    }

    public final oO0OO00o OooO0OO() {
        return new oO0OO00o(this, null);
    }
}
