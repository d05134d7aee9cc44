/*
 * When collected, finalize passes BasePendingResult.OooO0oO of the held result to
 * BasePendingResult.OooO0oo, then runs the superclass finalizer.
 */
package com.google.android.gms.common.api.internal;

final class o00O0000 {
    final BasePendingResult OooO00o;

    @Override
    protected final void finalize() throws Throwable {
        BasePendingResult.OooO0oo(BasePendingResult.OooO0oO(this.OooO00o));
        super.finalize();
    }

    o00O0000(BasePendingResult basePendingResult, o00 unused) {
        this.OooO00o = basePendingResult;
    }
}
