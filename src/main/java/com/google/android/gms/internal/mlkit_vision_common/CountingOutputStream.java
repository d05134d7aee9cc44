/*
 * Output stream that stores nothing and only adds up how many bytes were written, so an encoded
 * size can be learned before the real write.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.annotation.NonNull;

import java.io.OutputStream;

final class CountingOutputStream extends OutputStream {
    private long count = 0;

    @Override // java.io.OutputStream
    public final void write(int ignored) {
        this.count++;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr) {
        this.count += (long) bArr.length;
    }

    @Override // java.io.OutputStream
    public final void write(@NonNull byte[] bArr, int i, int i2) {
        // The i + i2 < 0 test catches int overflow, for example i = 1 and i2 = Integer.MAX_VALUE,
        // which the length check alone would miss.
        if (i < 0 || i > bArr.length || i2 < 0 || i + i2 > bArr.length || i + i2 < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.count += (long) i2;
    }

    final long getCount() {
        return this.count;
    }
}
