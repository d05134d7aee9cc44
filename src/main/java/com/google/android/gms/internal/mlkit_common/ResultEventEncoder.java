/*
 * Singleton ObjectEncoder for ResultEvent values. Its static initializer creates the single
 * instance and builds two field descriptors, result with tag 1 and ok with tag 2. Each tag is set
 * through its own FieldConfigBuilder and attached to the descriptor as a property.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class ResultEventEncoder implements ObjectEncoder {

    /**
     * The only instance, because the constructor is private.
     */
    static final ResultEventEncoder INSTANCE;

    static {
        INSTANCE = new ResultEventEncoder();
        FieldDescriptor.Builder field = FieldDescriptor.builder("result");
        FieldConfigBuilder descriptorBuilder = new FieldConfigBuilder();
        descriptorBuilder.setTag(1);
        field.withProperty(descriptorBuilder.build());
        field.build();
        field = FieldDescriptor.builder("ok");
        descriptorBuilder = new FieldConfigBuilder();
        descriptorBuilder.setTag(2);
        field.withProperty(descriptorBuilder.build());
        field.build();
    }

    private ResultEventEncoder() {
    }

    @Override
    public final void encode(Object model, Object out) throws IOException {
        // The casts throw ClassCastException if model is not a ResultEvent or out is not an
        // ObjectEncoderContext.
        ResultEvent resultEvent = (ResultEvent) model;
        ObjectEncoderContext context = (ObjectEncoderContext) out;
        throw null;
    }
}
