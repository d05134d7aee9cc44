/*
 * Handler subclass bound to a caller-supplied Looper, optionally with a Callback; it adds no
 * behavior of its own.
 */
package com.google.android.gms.internal.base;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
