package com.google.android.gms.common;

import java.util.Arrays;

final class FixedCertificateBytes extends CertificateBytes {
    private final byte[] bytes;

    FixedCertificateBytes(byte[] bytes) {
        // Only the first 25 bytes take part in the hash.
        super(Arrays.copyOfRange(bytes, 0, 25));
        // The full array is kept for equality checks, so bytes past the first 25 affect equals but
        // never hashCode.
        this.bytes = bytes;
    }

    @Override
    final byte[] getBytes() {
        return this.bytes;
    }
}
