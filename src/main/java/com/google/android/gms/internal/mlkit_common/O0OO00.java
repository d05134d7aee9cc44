/*
 * Immutable snapshot of the eleven values gathered by O0000000. The constructor copies each
 * builder field through that builder's static accessors, and every field is final, so later
 * builder changes do not reach an instance. Each getter returns one stored value, which may be
 * null. Each getter also carries an o0Oo0oo annotation with a distinct zza number.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.annotation.Nullable;

public final class O0OO00 {
    private final String OooO00o;
    private final String OooO0O0;
    private final String OooO0OO;
    private final String OooO0Oo;
    private final String OooO0o;
    private final Integer OooOO0;
    private final Integer OooOO0O;
    private final Boolean OooO;
    private final Boolean OooO0oo;
    private final Boolean OooO0oO;
    private final zzan OooO0o0;

    /**
     * The zza numbers on the getters do not follow field order; each is fixed per getter.
     */
    @Nullable
    @o0Oo0oo(zza = 1)
    public final String OooO0oO() {
        return this.OooO00o;
    }

    @Nullable
    @o0Oo0oo(zza = 2)
    public final String OooO0oo() {
        return this.OooO0O0;
    }

    @Nullable
    @o0Oo0oo(zza = 4)
    public final String OooOO0() {
        return this.OooO0OO;
    }

    @Nullable
    @o0Oo0oo(zza = 5)
    public final String OooOO0O() {
        return this.OooO0Oo;
    }

    @Nullable
    @o0Oo0oo(zza = 9)
    public final String OooO() {
        return this.OooO0o;
    }

    @Nullable
    @o0Oo0oo(zza = 12)
    public final Boolean OooO0OO() {
        return this.OooO;
    }

    @Nullable
    @o0Oo0oo(zza = 11)
    public final Boolean OooO0Oo() {
        return this.OooO0oo;
    }

    @Nullable
    @o0Oo0oo(zza = 10)
    public final Boolean OooO0O0() {
        return this.OooO0oO;
    }

    @Nullable
    @o0Oo0oo(zza = 8)
    public final zzan OooO00o() {
        return this.OooO0o0;
    }

    @Nullable
    @o0Oo0oo(zza = 14)
    public final Integer OooO0o() {
        return this.OooOO0O;
    }

    @Nullable
    @o0Oo0oo(zza = 13)
    public final Integer OooO0o0() {
        return this.OooOO0;
    }

    /**
     * Only O0000000.OooOOO0 calls this constructor in the shown code, and it passes null for the
     * marker.
     */
    O0OO00(O0000000 builder, O0O0 marker) {
        this.OooO00o = O0000000.OooOOoo(builder);
        this.OooO0O0 = O0000000.OooOo00(builder);
        this.OooO0OO = O0000000.OooOo0O(builder);
        this.OooO0Oo = O0000000.OooOo0o(builder);
        this.OooO0o0 = O0000000.OooO00o(builder);
        this.OooO0o = O0000000.OooOo0(builder);
        this.OooO0oO = O0000000.OooOOO(builder);
        this.OooO0oo = O0000000.OooOOOo(builder);
        this.OooO = O0000000.OooOOOO(builder);
        this.OooOO0 = O0000000.OooOOo0(builder);
        this.OooOO0O = O0000000.OooOOo(builder);
    }
}
