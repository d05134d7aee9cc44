/*
 * Implements a Firebase ObjectEncoder for oO0O000 values, exposed as a single shared instance. The
 * static block runs once, when the class is initialized. It builds descriptors named
 * detectorOptions, eventType and errorCode, each carrying a FieldConfigBuilder property with tag
 * 1, 2 or 3 in that order.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class o0O00O0o implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * The constructor is private, so this is the only instance.
     */
    static final o0O00O0o OooO00o = new o0O00O0o();

    private o0O00O0o() {}

    static {
        // Each name is paired with a property whose tag comes from setTag. The three tags run 1 to
        // 3 in the order the names appear.
        com.google.firebase.encoders.FieldDescriptor.Builder opt1Builder = com.google.firebase.encoders.FieldDescriptor.builder("detectorOptions");
        FieldConfigBuilder t1MethodBuilder = new FieldConfigBuilder();
        t1MethodBuilder.setTag(1);
        opt1Builder.withProperty(t1MethodBuilder.build());
        opt1Builder.build();

        com.google.firebase.encoders.FieldDescriptor.Builder opt2Builder = com.google.firebase.encoders.FieldDescriptor.builder("eventType");
        FieldConfigBuilder t2MethodBuilder = new FieldConfigBuilder();
        t2MethodBuilder.setTag(2);
        opt2Builder.withProperty(t2MethodBuilder.build());
        opt2Builder.build();

        com.google.firebase.encoders.FieldDescriptor.Builder opt3Builder = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        FieldConfigBuilder t3MethodBuilder = new FieldConfigBuilder();
        t3MethodBuilder.setTag(3);
        opt3Builder.withProperty(t3MethodBuilder.build());
        opt3Builder.build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The casts throw ClassCastException when the arguments are not oO0O000 and
        // ObjectEncoderContext.
        oO0O000 configDefaults = (oO0O000) value;
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}
