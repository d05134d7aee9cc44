/*
 * Encodes an event object into a Firebase ObjectEncoderContext as three tagged fields, options,
 * eventType and errorCode. One shared instance is created at class load. The static block builds
 * each FieldDescriptor once, with tags 1 to 3, so encode only pairs descriptors with values.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class o0O0OOOo implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * The only instance, because the constructor is private.
     */
    static final o0O0OOOo OooO00o;
    private static final com.google.firebase.encoders.FieldDescriptor OooO0O0_3;
    private static final com.google.firebase.encoders.FieldDescriptor OooO0OO;
    private static final com.google.firebase.encoders.FieldDescriptor OooO0Oo;

    static {
        OooO00o = new o0O0OOOo();
        // Each descriptor pairs its field name with a property carrying its numeric tag: options
        // 1, eventType 2, errorCode 3.
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("options");
        FieldConfigBuilder property = new FieldConfigBuilder();
        property.setTag(1);
        builder.withProperty(property.build());
        OooO0O0_3 = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("eventType");
        property = new FieldConfigBuilder();
        property.setTag(2);
        builder.withProperty(property.build());
        OooO0OO = builder.build();
        builder = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        property = new FieldConfigBuilder();
        property.setTag(3);
        builder.withProperty(property.build());
        OooO0Oo = builder.build();
    }

    private o0O0OOOo() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts expect the event class and a context; any other argument types fail with
        // ClassCastException.
        oO0OO0O event = (oO0OO0O) obj;
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        context.add(OooO0O0_3, event.OooO00o());
        // eventType is written as null and is not read from the event.
        context.add(OooO0OO, null);
        context.add(OooO0Oo, event.OooO0O0());
    }
}
