/*
 * Encoder for q objects in the Firebase encoders framework, shared through the single static
 * instance OooO00o. When the class loads, it sets up two field descriptors: source with tag 1 and
 * errorCode with tag 2.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class o0O implements com.google.firebase.encoders.ObjectEncoder {
    static final o0O OooO00o = new o0O();

    static {
        // Each descriptor gets one FieldConfigBuilder property whose tag is set before build().
        // Here errorCode has tag 2, while o00OOOO0 gives it tag 1.
        com.google.firebase.encoders.FieldDescriptor.Builder fieldDescriptor = com.google.firebase.encoders.FieldDescriptor.builder("source");
        FieldConfigBuilder proto = new FieldConfigBuilder();
        proto.setTag(1);
        fieldDescriptor.withProperty(proto.build());
        fieldDescriptor.build();
        com.google.firebase.encoders.FieldDescriptor.Builder fieldDescriptor2 = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        FieldConfigBuilder proto2 = new FieldConfigBuilder();
        proto2.setTag(2);
        fieldDescriptor2.withProperty(proto2.build());
        fieldDescriptor2.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        q sourceErrorEvent = (q) obj;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }

    /**
     * The constructor is private, so OooO00o is the only instance.
     */
    private o0O() {
    }
}
