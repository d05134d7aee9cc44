/*
 * Builds a ProtobufConfig from a field tag, always paired with the default integer encoding;
 * setTag returns the builder for chaining.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public final class FieldConfigBuilder {
    private final IntEncoding encoding = IntEncoding.DEFAULT;
    private int tag;

    public final FieldConfigBuilder setTag(int i) {
        this.tag = i;
        return this;
    }

    public final ProtobufConfig build() {
        return new ProtobufConfigImpl(this.tag, this.encoding);
    }
}
