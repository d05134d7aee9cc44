/*
 * Encodes oO0OO00o values through the Firebase ObjectEncoder interface, using one shared instance.
 * The static block builds three field descriptors named modelType, isSuccessful and modelName,
 * tagged 1, 2 and 3. encode writes the three fields to the context in that tag order.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class o0O0000O implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * The constructor is private, so this field holds the only instance other code can reach.
     */
    static final o0O0000O OooO00o = new o0O0000O();
    private static final com.google.firebase.encoders.FieldDescriptor OooO0O0_3;
    private static final com.google.firebase.encoders.FieldDescriptor OooO0OO;
    private static final com.google.firebase.encoders.FieldDescriptor OooO0Oo;

    private o0O0000O() {}

    static {
        // Each descriptor pairs a field name with a property built by FieldConfigBuilder that
        // carries its numeric tag. Across the three blocks the tags run 1, 2, 3 in declaration
        // order.
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("modelType");
        FieldConfigBuilder methodBuilder = new FieldConfigBuilder();
        methodBuilder.setTag(1);
        builder.withProperty(methodBuilder.build());
        OooO0O0_3 = builder.build();

        com.google.firebase.encoders.FieldDescriptor.Builder t2Builder = com.google.firebase.encoders.FieldDescriptor.builder("isSuccessful");
        FieldConfigBuilder t2MethodBuilder = new FieldConfigBuilder();
        t2MethodBuilder.setTag(2);
        t2Builder.withProperty(t2MethodBuilder.build());
        OooO0OO = t2Builder.build();

        com.google.firebase.encoders.FieldDescriptor.Builder t3Builder = com.google.firebase.encoders.FieldDescriptor.builder("modelName");
        FieldConfigBuilder t3MethodBuilder = new FieldConfigBuilder();
        t3MethodBuilder.setTag(3);
        t3Builder.withProperty(t3MethodBuilder.build());
        OooO0Oo = t3Builder.build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both casts throw ClassCastException if the caller passes a value or context of another
        // type, before any field is written.
        oO0OO00o configValues = (oO0OO00o) value;
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        // modelType takes the result of OooO00o() and isSuccessful takes the result of OooO0O0().
        // Both are added through the same context, in tag order.
        objectEncoderContext.add(OooO0O0_3, configValues.OooO00o());
        objectEncoderContext.add(OooO0OO, configValues.OooO0O0());
        objectEncoderContext.add(OooO0Oo, (Object) null);
    }
}
