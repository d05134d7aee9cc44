/*
 * Declares an encoder for ResultOk values that names result as tag 1 and ok as tag 2, and exposes
 * one shared instance. Its encode method casts both arguments and then always throws, so a
 * ResultOk is never written through it.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class ResultOkEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Sole instance, kept by the private constructor. MlKitEncoderConfig registers it for
     * ResultOk.
     */
    static final ResultOkEncoder INSTANCE = new ResultOkEncoder();

    static {
        // result takes tag 1 and ok below takes tag 2, each set through its own
        // FieldConfigBuilder.
        com.google.firebase.encoders.FieldDescriptor.Builder resultField = com.google.firebase.encoders.FieldDescriptor
            .builder("result");
        FieldConfigBuilder resultDescriptor = new FieldConfigBuilder();
        resultDescriptor.setTag(1);
        resultField.withProperty(resultDescriptor.build());
        resultField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder okField = com.google.firebase.encoders.FieldDescriptor
            .builder("ok");
        FieldConfigBuilder okDescriptor = new FieldConfigBuilder();
        okDescriptor.setTag(2);
        okField.withProperty(okDescriptor.build());
        okField.build();
    }

    private ResultOkEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value of another type raises ClassCastException here, and a ResultOk reaches throw
        // null, which raises NullPointerException.
        ResultOk resultOk = (ResultOk) value;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        // This type is never encoded; any attempt fails.
        throw null;
    }
}
