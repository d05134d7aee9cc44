/*
 * Encoder for oO0 objects in the Firebase encoders framework, shared through the single static
 * instance OooO00o. When the class loads, it sets up three field descriptors in order:
 * inferenceCommonLogEvent with tag 1, options with tag 2 and imageInfo with tag 3.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class o0O00 implements com.google.firebase.encoders.ObjectEncoder {
    static final o0O00 OooO00o = new o0O00();

    static {
        // Each field name is paired with a fresh FieldConfigBuilder whose tag is set before
        // build(). Here imageInfo has tag 3, the same number o00OOOO0 gives it.
        com.google.firebase.encoders.FieldDescriptor.Builder fieldDescriptor = com.google.firebase.encoders.FieldDescriptor.builder(
                "inferenceCommonLogEvent");
        FieldConfigBuilder proto = new FieldConfigBuilder();
        proto.setTag(1);
        fieldDescriptor.withProperty(proto.build());
        fieldDescriptor.build();
        com.google.firebase.encoders.FieldDescriptor.Builder fieldDescriptor2 = com.google.firebase.encoders.FieldDescriptor.builder("options");
        FieldConfigBuilder proto2 = new FieldConfigBuilder();
        proto2.setTag(2);
        fieldDescriptor2.withProperty(proto2.build());
        fieldDescriptor2.build();
        com.google.firebase.encoders.FieldDescriptor.Builder fieldDescriptor3 = com.google.firebase.encoders.FieldDescriptor.builder("imageInfo");
        FieldConfigBuilder proto3 = new FieldConfigBuilder();
        proto3.setTag(3);
        fieldDescriptor3.withProperty(proto3.build());
        fieldDescriptor3.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        oO0 inferenceCommonEvent = (oO0) obj;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }

    /**
     * The constructor is private, so OooO00o is the only instance.
     */
    private o0O00() {
    }
}
