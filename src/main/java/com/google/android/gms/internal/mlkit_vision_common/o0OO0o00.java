/*
 * Describes two fields of oOOO00 values, "stageId" with tag 1 and "device" with tag 2. Each field
 * gets a FieldConfigBuilder property on its descriptor. The encode method starts by casting the
 * value and the context.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

/**
 * Encoder for oOOO00 values. The private constructor leaves INSTANCE as the sole instance.
 */
final class o0OO0o00 implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Created before the static block, as Java runs static initializers in textual order.
     */
    static final o0OO0o00 INSTANCE = new o0OO0o00();
    static {
        com.google.firebase.encoders.FieldDescriptor.Builder stageIdBuilder = com.google.firebase.encoders.FieldDescriptor.builder("stageId");
        FieldConfigBuilder stageIdAnnotation = new FieldConfigBuilder();
        stageIdAnnotation.setTag(1);
        stageIdBuilder.withProperty(stageIdAnnotation.build());
        stageIdBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder deviceBuilder = com.google.firebase.encoders.FieldDescriptor.builder("device");
        FieldConfigBuilder deviceAnnotation = new FieldConfigBuilder();
        deviceAnnotation.setTag(2);
        deviceBuilder.withProperty(deviceAnnotation.build());
        deviceBuilder.build();
    }
    private o0OO0o00() {}

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // An argument of another type fails here with ClassCastException.
        oOOO00 stageDevice = (oOOO00) obj;
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) ctx;
        // Always fails with a NullPointerException.
        throw null;
    }
}
