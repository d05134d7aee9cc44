/*
 * OutputStream that discards every byte and only counts how many were written; OooO00o returns the
 * running total as a long.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.annotation.NonNull;

import java.io.OutputStream;

final class o0ooOOo extends OutputStream {
    private long OooOooO = 0;

    @Override
    public final void write(byte[] bArr) {
        OooOooO += bArr.length;
    }

    @Override
    public final void write(@NonNull byte[] bArr, int i, int i2) {
        // Same bounds rules as OutputStream. The sum check catches int overflow: for example, i=1
        // and i2=Integer.MAX_VALUE wrap to a negative sum.
        if (i < 0 || i > bArr.length || i2 < 0 || (i + i2) > bArr.length || (i + i2) < 0) {
            throw new IndexOutOfBoundsException();
        }
        OooOooO += i2;
    }

    final long OooO00o() {
        return OooOooO;
    }

    @Override
    public final void write(int i) {
        OooOooO++;
    }
}
