/*
 * Turns an object into a byte array. It hands the object to the common ProtobufWriter together
 * with the two encoder maps and the fallback ObjectEncoder given at construction. The writer
 * writes into an in-memory stream, and that stream's bytes are returned.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

public final class o000Oo0 {
    private final Map OooO00o;
    private final Map OooO0O0;
    private final com.google.firebase.encoders.ObjectEncoder OooO0OO;

    @NonNull
    public final byte[] OooO00o(@NonNull Object obj) {
        final ByteArrayOutputStream byteArrayOutputStream;
        byteArrayOutputStream = new ByteArrayOutputStream();

        try {
            new com.google.android.gms.internal.mlkit_vision_common.ProtobufWriter(byteArrayOutputStream, OooO00o, OooO0O0, OooO0OO).encodeTopLevel(obj);
        } catch (IOException ex) {
        }

        // A new stream is made on each call, so the output of one call never carries over into the
        // next.
        return byteArrayOutputStream.toByteArray();
    }

    o000Oo0(final Map objEnc, final Map valEnc, final com.google.firebase.encoders.ObjectEncoder encoder) {
        OooO00o = objEnc;
        OooO0O0 = valEnc;
        OooO0OO = encoder;
    }
}
