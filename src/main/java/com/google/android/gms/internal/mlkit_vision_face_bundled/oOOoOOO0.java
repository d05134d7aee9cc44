/*
 * Single shared encoder for y values. Descriptors for fields named metric and result are built
 * once, when the class loads.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class oOOoOOO0 implements com.google.firebase.encoders.ObjectEncoder {

    static final oOOoOOO0 OooO00o = new oOOoOOO0();

    /**
     * The private constructor leaves OooO00o as the only instance.
     */
    private oOOoOOO0() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        y value = (y) obj;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        com.google.firebase.encoders.FieldDescriptor.Builder metricField = com.google.firebase.encoders.FieldDescriptor.builder("metric");
        FieldConfigBuilder metricBuilder = new FieldConfigBuilder();
        // The metric descriptor's builder is given 1 and the result descriptor's builder is given
        // 2; each uses its own o0000O0.
        metricBuilder.setTag(1);
        metricField.withProperty(metricBuilder.build());
        metricField.build();
        com.google.firebase.encoders.FieldDescriptor.Builder resultField = com.google.firebase.encoders.FieldDescriptor.builder("result");
        FieldConfigBuilder resultBuilder = new FieldConfigBuilder();
        resultBuilder.setTag(2);
        resultField.withProperty(resultBuilder.build());
        resultField.build();
    }
}
