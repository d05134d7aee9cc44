package com.google.android.gms.internal.base;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler bound to the given looper. It adds no behavior of its own.
 */
public class OooOO0 extends Handler {
    public OooOO0(Looper looper) {
        super(looper);
    }

    public OooOO0(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
