/*
 * Handler bound to the given Looper, with no added behavior.
 */
package com.google.android.gms.internal.mlkit_common;

import android.os.Handler;
import android.os.Looper;

public final class OooO00o extends Handler {
    public OooO00o(Looper looper) {
        super(looper);
    }
}
