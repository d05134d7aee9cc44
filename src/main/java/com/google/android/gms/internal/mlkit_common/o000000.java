/*
 * Serializes an object to a byte array with ProtobufWriter, using two encoder maps and a fallback
 * ObjectEncoder fixed at construction. Each call uses its own stream and writer, so calls share no
 * output state.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

public final class o000000 {

    private final Map OooO00o;
    private final Map OooO0O0;
    private final com.google.firebase.encoders.ObjectEncoder OooO0OO;

    @NonNull
    public final byte[] OooO00o(@NonNull Object obj) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // A fresh writer over the new stream is created for each call, and encodeTopLevel
            // writes the object's encoding into it.
            new com.google.android.gms.internal.mlkit_vision_common.ProtobufWriter(byteArrayOutputStream, this.OooO00o, this.OooO0O0, this.OooO0OO).encodeTopLevel(obj);
        } catch (IOException unused) {
        }
        // When an IOException is thrown, the bytes written before it are still returned.
        return byteArrayOutputStream.toByteArray();
    }

    o000000(Map map, Map otherMap, com.google.firebase.encoders.ObjectEncoder fallback) {
        this.OooO00o = map;
        this.OooO0O0 = otherMap;
        this.OooO0OO = fallback;
    }
}
