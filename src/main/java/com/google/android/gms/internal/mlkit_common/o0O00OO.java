/*
 * Implements a Firebase ObjectEncoder for f values, shared as one instance. When the class is
 * initialized, its static block builds descriptors named source and errorCode, tagged 1 and 2.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class o0O00OO implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * The constructor is private, so this field holds the sole instance.
     */
    static final o0O00OO OooO00o = new o0O00OO();

    private o0O00OO() {}

    static {
        // The source name gets tag 1 and errorCode gets tag 2, each set through its own
        // FieldConfigBuilder.
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("source");
        FieldConfigBuilder methodBuilder = new FieldConfigBuilder();
        methodBuilder.setTag(1);
        builder.withProperty(methodBuilder.build());
        builder.build();

        com.google.firebase.encoders.FieldDescriptor.Builder t2Builder = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        FieldConfigBuilder t2MethodBuilder = new FieldConfigBuilder();
        t2MethodBuilder.setTag(2);
        t2Builder.withProperty(t2MethodBuilder.build());
        t2Builder.build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value or context of the wrong type makes these casts throw ClassCastException.
        f sourceEvent = (f) value;
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}
