/*
 * Encoder for oOO00O objects in the Firebase encoders framework, shared through the single static
 * instance OooO00o. When the class loads, it sets up four field descriptors in order: errorCode
 * with tag 1, isColdCall with tag 2, imageInfo with tag 3 and detectorOptions with tag 4. Other
 * encoders in this package reuse the field names errorCode and imageInfo, but each pairs them with
 * its own tag numbers.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class o00OOOO0 implements com.google.firebase.encoders.ObjectEncoder {
    static final o00OOOO0 OooO00o = new o00OOOO0();

    static {
        // The tags go up by one with each field, so a new field would take tag 5. Each tag is
        // fixed on its FieldConfigBuilder before that builder is built and attached.
        com.google.firebase.encoders.FieldDescriptor.Builder fieldDescriptor = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        FieldConfigBuilder proto = new FieldConfigBuilder();
        proto.setTag(1);
        fieldDescriptor.withProperty(proto.build());
        fieldDescriptor.build();
        com.google.firebase.encoders.FieldDescriptor.Builder fieldDescriptor2 = com.google.firebase.encoders.FieldDescriptor.builder("isColdCall");
        FieldConfigBuilder proto2 = new FieldConfigBuilder();
        proto2.setTag(2);
        fieldDescriptor2.withProperty(proto2.build());
        fieldDescriptor2.build();
        com.google.firebase.encoders.FieldDescriptor.Builder fieldDescriptor3 = com.google.firebase.encoders.FieldDescriptor.builder("imageInfo");
        FieldConfigBuilder proto3 = new FieldConfigBuilder();
        proto3.setTag(3);
        fieldDescriptor3.withProperty(proto3.build());
        fieldDescriptor3.build();
        com.google.firebase.encoders.FieldDescriptor.Builder fieldDescriptor4 = com.google.firebase.encoders.FieldDescriptor.builder("detectorOptions");
        FieldConfigBuilder proto4 = new FieldConfigBuilder();
        proto4.setTag(4);
        fieldDescriptor4.withProperty(proto4.build());
        fieldDescriptor4.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        oOO00O detectorEvent = (oOO00O) obj;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }

    /**
     * The constructor is private, so OooO00o is the only instance.
     */
    private o00OOOO0() {
    }
}
