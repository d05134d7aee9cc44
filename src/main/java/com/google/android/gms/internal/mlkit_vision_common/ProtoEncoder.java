/*
 * Turns an object into protobuf bytes by running a new ProtobufWriter over an in-memory buffer on
 * each call. Each call uses the encoder maps and fallback taken from ProtoEncoderBuilder.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

public final class ProtoEncoder {
    private final com.google.firebase.encoders.ObjectEncoder fallbackEncoder;
    private final Map objectEncoders;
    private final Map valueEncoders;
	
	@NonNull
    public final byte[] encode(@NonNull Object obj) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            new ProtobufWriter(byteArrayOutputStream, this.valueEncoders, this.objectEncoders, this.fallbackEncoder).encodeTopLevel(obj);
        } catch (IOException unused) {
        }

		// If writing raised an IOException, the bytes written up to that point are returned.
		return byteArrayOutputStream.toByteArray();
    }

    ProtoEncoder(Map map, Map map2, com.google.firebase.encoders.ObjectEncoder fallback) {
        // valueEncoders holds the ObjectEncoders and objectEncoders holds the ValueEncoders,
        // matching how the builder fills them.
        this.valueEncoders = map;
        this.objectEncoders = map2;
        this.fallbackEncoder = fallback;
    }
}
