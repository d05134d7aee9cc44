package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

/**
 * Per-field wire settings read by ProtobufWriter: the field number and the integer encoding.
 */
public @interface ProtobufConfig {
    /**
     * Tag ID that should be used as a field ID during output serialization.
     */
    int getTag();

    /**
     * Integer encoding type.
     *
     * @return the encoding type to be used when encoding the integer field.
     */
    IntEncoding getEncoding() default IntEncoding.DEFAULT;
}
