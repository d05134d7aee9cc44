/*
 * Singleton ObjectEncoder for oO00OOOo events. Its static block builds descriptors for
 * inferenceCommonLogEvent (tag 1), options (tag 2) and imageInfo (tag 3), and encode casts its
 * arguments to the event type and encoder context.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class o0o0Oo implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Only instance, since the constructor is private.
     */
    static final o0o0Oo OooO00o = new o0o0Oo();

    private o0o0Oo() {}

    static {
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("inferenceCommonLogEvent");
        FieldConfigBuilder fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(1);
        builder.withProperty(fieldBuilder.build());
        builder.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder2 = com.google.firebase.encoders.FieldDescriptor.builder("options");
        FieldConfigBuilder fieldBuilder2 = new FieldConfigBuilder();
        fieldBuilder2.setTag(2);
        builder2.withProperty(fieldBuilder2.build());
        builder2.build();

        // Tags are local to each encoder: imageInfo takes tag 3 here but tag 2 in o0o0000, so the
        // numbers must not be copied between encoders.
        com.google.firebase.encoders.FieldDescriptor.Builder builder3 = com.google.firebase.encoders.FieldDescriptor.builder("imageInfo");
        FieldConfigBuilder fieldBuilder3 = new FieldConfigBuilder();
        fieldBuilder3.setTag(3);
        builder3.withProperty(fieldBuilder3.build());
        builder3.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A wrong argument type fails here with ClassCastException.
        oO00OOOo event = (oO00OOOo) obj;
        com.google.firebase.encoders.ObjectEncoderContext encoder = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        // Fields: inferenceCommonLogEvent (1), options (2), imageInfo (3)
        throw null;
    }
}
