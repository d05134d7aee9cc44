/*
 * Produces certificate bytes on demand. computeBytes runs on the first getBytes call and again
 * each time the garbage collector has cleared the weak reference.
 */
package com.google.android.gms.common;

import java.lang.ref.WeakReference;

abstract class LazyCertificateBytes extends CertificateBytes {
    /**
     * Its get returns null, so the first getBytes call computes the bytes.
     */
    private static final WeakReference<byte[]> EMPTY_REFERENCE = new WeakReference<>(null);
    private WeakReference<byte[]> cachedBytes = EMPTY_REFERENCE;

    LazyCertificateBytes(byte[] bytes) {
        super(bytes);
    }

    protected abstract byte[] computeBytes();

    // The bytes are computed lazily and cached through a weak reference.
    @Override
    final byte[] getBytes() {
        byte[] bytes;
        // The lock stops concurrent callers from each running computeBytes for the same cleared
        // cache.
        synchronized (this) {
            bytes = cachedBytes.get();
            if (bytes == null) {
                bytes = computeBytes();
                cachedBytes = new WeakReference<>(bytes);
            }
        }
        return bytes;
    }
}
