/*
 * ModelEncoderConfig registers this encoder for ErrorCodeHolder. Its static block builds a single
 * errorCode field descriptor carrying tag 1. encode casts its first argument to ErrorCodeHolder
 * and its second to ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class ErrorCodeEncoder2 implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Shared singleton; the private constructor keeps it the only instance of this class.
     */
    static final ErrorCodeEncoder2 INSTANCE = new ErrorCodeEncoder2();

    static {
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        FieldConfigBuilder fieldDescriptorBuilder = new FieldConfigBuilder();
        fieldDescriptorBuilder.setTag(1);
        builder.withProperty(fieldDescriptorBuilder.build());
        builder.build();
    }

    private ErrorCodeEncoder2() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ErrorCodeHolder errorCodeHolder = (ErrorCodeHolder) obj;
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
