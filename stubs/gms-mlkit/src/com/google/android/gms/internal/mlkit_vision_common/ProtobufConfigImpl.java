// Stand-in for ML Kit's internal ProtobufConfig value class (the tag annotation instance that
// FieldConfigBuilder.build returns), written from its callers: ProtobufWriter reads getTag and getEncoding.
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.proto.Protobuf.IntEncoding;
import java.lang.annotation.Annotation;

final class ProtobufConfigImpl implements ProtobufConfig {
    private final int tag;
    private final IntEncoding encoding;

    ProtobufConfigImpl(int tag, IntEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return ProtobufConfig.class;
    }

    @Override
    public final int getTag() {
        return this.tag;
    }

    @Override
    public final IntEncoding getEncoding() {
        return this.encoding;
    }
}
