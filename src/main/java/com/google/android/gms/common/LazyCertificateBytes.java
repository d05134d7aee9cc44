package com.google.android.gms.common;

import java.lang.ref.WeakReference;

abstract class LazyCertificateBytes extends CertificateBytes {
    private static final WeakReference<byte[]> Oooo000_2 = new WeakReference<>(null);
    /**
     * This starts as a shared empty reference, so the first call always computes the bytes.
     */
    private WeakReference<byte[]> OooOooo = Oooo000_2;

    LazyCertificateBytes(byte[] bytes) {
        super(bytes);
    }

    protected abstract byte[] OooOoo0();

    // The bytes are computed lazily and cached through a weak reference.
    @Override
    final byte[] OooOoOO() {
        byte[] bytes;
        // If the collector cleared the array, it is computed again. The lock keeps concurrent
        // callers from doing that work twice.
        synchronized (this) {
            bytes = OooOooo.get();
            if (bytes == null) {
                bytes = OooOoo0();
                OooOooo = new WeakReference<>(bytes);
            }
        }
        return bytes;
    }
}
