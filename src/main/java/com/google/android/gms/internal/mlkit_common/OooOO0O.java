/*
 * Abstract base whose toString returns the toString of the object zza supplies.
 */
package com.google.android.gms.internal.mlkit_common;

public abstract class OooOO0O {
    protected OooOO0O() {
    }

    protected abstract Object zza();

    public final String toString() {
        return zza().toString();
    }
}
