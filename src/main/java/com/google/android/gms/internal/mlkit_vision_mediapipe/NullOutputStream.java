/*
 * An output stream that discards every byte. The array-taking writes only throw
 * NullPointerException when the array is null, and toString reports the same text as Guava's
 * ByteStreams.nullOutputStream.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import java.io.OutputStream;
import java.util.Objects;

final class NullOutputStream extends OutputStream {
    @Override // java.io.OutputStream
    public final void write(byte[] bArr) {
        Objects.requireNonNull(bArr);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) {
        Objects.requireNonNull(bArr);
    }

    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }

    @Override // java.io.OutputStream
    public final void write(int i) {
    }
}
