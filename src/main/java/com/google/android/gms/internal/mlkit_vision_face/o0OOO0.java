/*
 * Declares a stateless ObjectEncoder for oOO0Oo00 values that callers reach through the shared
 * OooO00o instance. Its static block builds descriptors named detectorOptions, eventType and
 * errorCode, tagged 1 to 3.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class o0OOO0 implements ObjectEncoder {
    /**
     * This is the only instance, because the constructor is private.
     */
    static final o0OOO0 OooO00o = new o0OOO0();

    // Descriptors are built but not kept.
    static {
        // The tags 1 to 3 follow the order of detectorOptions, eventType and errorCode.
        FieldDescriptor.Builder b = FieldDescriptor.builder("detectorOptions");
        FieldConfigBuilder fb = new FieldConfigBuilder(); fb.setTag(1);
        b.withProperty(fb.build()); b.build();

        b = FieldDescriptor.builder("eventType");
        fb = new FieldConfigBuilder(); fb.setTag(2);
        b.withProperty(fb.build()); b.build();

        b = FieldDescriptor.builder("errorCode");
        fb = new FieldConfigBuilder(); fb.setTag(3);
        b.withProperty(fb.build()); b.build();
    }

    @Override public void encode(Object obj, Object enc) throws IOException {
        // Casting an argument of any other type throws ClassCastException before the method
        // reaches its throw.
        oOO0Oo00 ev = (oOO0Oo00) obj; ObjectEncoderContext e = (ObjectEncoderContext) enc;
        // Not implemented; always throws.
        throw null;
    }

    private o0OOO0() {}
}
