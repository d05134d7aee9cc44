/*
 * Defines a stateless singleton ObjectEncoder meant for DetectorError values. Its static
 * initializer configures two field descriptors, detectorOptions with tag 1 and errorCode with tag
 * 2, through FieldConfigBuilder, before any encode call can reach the class.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class DetectorErrorEncoder2 implements ObjectEncoder {
    /**
     * Shared single instance; the private constructor below keeps it the only one.
     */
    static final DetectorErrorEncoder2 INSTANCE = new DetectorErrorEncoder2();

    static {
        FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
        FieldConfigBuilder detectorOptionsTagBuilder = new FieldConfigBuilder();
        detectorOptionsTagBuilder.setTag(1);
        detectorOptionsBuilder.withProperty(detectorOptionsTagBuilder.build());
        detectorOptionsBuilder.build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder errorCodeTagBuilder = new FieldConfigBuilder();
        errorCodeTagBuilder.setTag(2);
        errorCodeBuilder.withProperty(errorCodeTagBuilder.build());
        errorCodeBuilder.build();
    }

    private DetectorErrorEncoder2() {
    }

    @Override
    public final void encode(Object component, Object output) throws IOException {
        // The casts run first, so a component of another type fails here with ClassCastException
        // before the throw below.
        DetectorError detectorError = (DetectorError) component;
        ObjectEncoderContext encoder = (ObjectEncoderContext) output;
        // Always fails with a NullPointerException.
        throw null;
    }
}
