/*
 * ModelEncoderConfig registers this encoder for ResultStatus. Its static block describes two
 * fields, result with tag 1 and ok with tag 2. Each descriptor is built from a FieldDescriptor
 * builder and a tag property from FieldConfigBuilder.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class ResultStatusEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Shared singleton; the private constructor keeps it the only instance.
     */
    static final ResultStatusEncoder INSTANCE = new ResultStatusEncoder();

    static {
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("result");
        FieldConfigBuilder fieldDescriptorBuilder = new FieldConfigBuilder();
        fieldDescriptorBuilder.setTag(1);
        builder.withProperty(fieldDescriptorBuilder.build());
        builder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder builder2 = com.google.firebase.encoders.FieldDescriptor.builder("ok");
        FieldConfigBuilder fieldDescriptorBuilder2 = new FieldConfigBuilder();
        fieldDescriptorBuilder2.setTag(2);
        builder2.withProperty(fieldDescriptorBuilder2.build());
        builder2.build();
    }

    private ResultStatusEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Passing anything other than a ResultStatus fails this cast with ClassCastException.
        ResultStatus resultStatus = (ResultStatus) obj;
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
